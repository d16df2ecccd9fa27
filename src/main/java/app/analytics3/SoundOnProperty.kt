/*
 * Exposes SettingsValues.soundOn as a Boolean function, which KeyboardSession encodes as SK or sk.
 */
package app.analytics3

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal object SoundOnProperty : (SettingsValues) -> Boolean {
    override fun invoke(settings: SettingsValues): Boolean {
        return settings.soundOn
    }
}
