/*
 * Exposes SettingsValues.keyPreviewPopup as a Boolean function, which KeyboardSession encodes as
 * PK or pk.
 */
package app.analytics3

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal object KeyPreviewPopupProperty : (SettingsValues) -> Boolean {
    override fun invoke(settings: SettingsValues): Boolean {
        return settings.keyPreviewPopup
    }
}
