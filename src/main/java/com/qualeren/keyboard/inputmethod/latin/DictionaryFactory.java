/*
 * Wraps the locale's BinaryDictionary in a one-member "main" DictionaryCollection, so it answers
 * through the same collection type as other dictionaries.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;

import java.util.Locale;

/**
 * Builds the main dictionary of a locale.
 */
public final class DictionaryFactory {
    private DictionaryFactory() {}

    public static DictionaryCollection createMainDictionary(final Context context,
            final Locale locale) {
        return new DictionaryCollection("main", locale, BinaryDictionary.forLocale(context, locale));
    }
}
