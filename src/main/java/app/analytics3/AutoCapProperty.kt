/*
 * Exposes SettingsValues.autoCap as a Boolean function, which KeyboardSession encodes as AP or ap.
 */
package app.analytics3

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal object AutoCapProperty : (SettingsValues) -> Boolean {
    override fun invoke(settings: SettingsValues): Boolean {
        return settings.autoCap
    }
}
