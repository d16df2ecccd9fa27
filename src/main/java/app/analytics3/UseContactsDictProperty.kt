/*
 * Exposes SettingsValues.useContactsDict as a Boolean function, which KeyboardSession encodes as
 * CS or cs.
 */
package app.analytics3

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal object UseContactsDictProperty : (SettingsValues) -> Boolean {
    override fun invoke(settings: SettingsValues): Boolean {
        return settings.useContactsDict
    }
}
