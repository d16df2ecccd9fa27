/*
 * Holds a single suggestion flag that is fixed at construction.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

public class SettingsValuesForSuggestion {
    public final boolean enabled;
    public SettingsValuesForSuggestion(final boolean enabled) {
        this.enabled = enabled;
    }
}
