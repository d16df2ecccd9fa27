/*
 * Exposes SettingsValues.showSuggestions as a Boolean function, which KeyboardSession encodes as
 * WP or wp.
 */
package app.analytics3

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues

internal object SuggestionsEnabledProperty : (SettingsValues) -> Boolean {
    override fun invoke(settings: SettingsValues): Boolean {
        return settings.showSuggestions
    }
}
