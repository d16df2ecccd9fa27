/*
 * Exposes SettingsValues.useDoubleSpacePeriod as a Boolean function, which KeyboardSession encodes
 * as DS or ds.
 */
package app.analytics3

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal object DoubleSpacePeriodProperty : (SettingsValues) -> Boolean {
    override fun invoke(settings: SettingsValues): Boolean {
        return settings.useDoubleSpacePeriod
    }
}
