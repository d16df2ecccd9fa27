/*
 * Exposes SettingsValues.autoCorrectionEnabled as a Boolean function, which KeyboardSession
 * encodes as AC or ac.
 */
package app.analytics3

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal object AutoCorrectEnabledProperty : (SettingsValues) -> Boolean {
    override fun invoke(settings: SettingsValues): Boolean {
        return settings.autoCorrectionEnabled
    }
}
