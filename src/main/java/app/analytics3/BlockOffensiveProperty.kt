/*
 * Exposes SettingsValues.blockOffensive as a Boolean function, which KeyboardSession encodes as BO
 * or bo.
 */
package app.analytics3

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal object BlockOffensiveProperty : (SettingsValues) -> Boolean {
    override fun invoke(settings: SettingsValues): Boolean {
        return settings.blockOffensive
    }
}
