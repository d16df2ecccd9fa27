/*
 * Exposes SettingsValues.usePersonalizedDicts as a Boolean function, which KeyboardSession encodes
 * as PS or ps.
 */
package app.analytics3

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal object PersonalizedDictsProperty : (SettingsValues) -> Boolean {
    override fun invoke(settings: SettingsValues): Boolean {
        return settings.usePersonalizedDicts
    }
}
