/*
 * Exposes SettingsValues.numbersRow as a Boolean function, which KeyboardSession encodes as NR or
 * nr.
 */
package app.analytics3

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal object NumbersRowProperty : (SettingsValues) -> Boolean {
    override fun invoke(settings: SettingsValues): Boolean {
        return settings.numbersRow
    }
}
