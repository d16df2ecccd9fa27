package com.qualeren.keyboard.inputmethod.latin.common;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class LocaleUtils {
    private LocaleUtils() {}

    /** Languages written right to left, whose strips are laid out from the other side. */
    public static final Set<String> complexLanguages =
            new HashSet<>(Arrays.asList("ar", "fa", "he", "iw", "ur"));

    /** Builds a locale from a string such as "en", "en_US" or "en_US_POSIX". */
    public static Locale constructLocaleFromString(final String localeString) {
        if (localeString == null) return null;
        final String[] parts = localeString.split("_", 3);
        if (parts.length == 1) return new Locale(parts[0]);
        if (parts.length == 2) return new Locale(parts[0], parts[1]);
        return new Locale(parts[0], parts[1], parts[2]);
    }
}
