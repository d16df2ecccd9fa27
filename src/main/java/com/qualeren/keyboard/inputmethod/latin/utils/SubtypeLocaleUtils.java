package com.qualeren.keyboard.inputmethod.latin.utils;

import android.view.inputmethod.InputMethodSubtype;

import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils;

import java.util.Locale;

/**
 * Reads a subtype's locale and keyboard layout, and names them for display.
 */
public final class SubtypeLocaleUtils {
    public static final String QWERTY = "qwerty";
    public static final String KEYBOARD_LAYOUT_SET = "KeyboardLayoutSet";
    private static final String UNTRANSLATABLE_NAME = "UntranslatableReplacementStringInSubtypeName";

    private SubtypeLocaleUtils() {}

    /** The layout named in the subtype's extra value, "qwerty" when none is named. */
    public static String getKeyboardLayoutSetName(final InputMethodSubtype subtype) {
        if (subtype == null) return QWERTY;
        final String name = subtype.getExtraValueOf(KEYBOARD_LAYOUT_SET);
        return name == null ? QWERTY : name;
    }

    public static Locale getSubtypeLocale(final InputMethodSubtype subtype) {
        return LocaleUtils.constructLocaleFromString(subtype.getLocale());
    }

    /** Locales without a language name of their own are shown by their layout name. */
    public static boolean requiresUntranslatableName(final String localeString) {
        return "zz".equals(localeString);
    }

    public static String getKeyboardLayoutDisplayName(final String keyboardLayoutSetName) {
        return keyboardLayoutSetName.toUpperCase(Locale.ROOT);
    }

    /** E.g. "English (United States)", or the layout's name when the subtype names one instead. */
    public static String getSubtypeDisplayName(final InputMethodSubtype subtype) {
        final String replacement = subtype.getExtraValueOf(UNTRANSLATABLE_NAME);
        if (replacement != null) return replacement;
        final Locale locale = getSubtypeLocale(subtype);
        final String name = locale.getDisplayName(locale);
        return name.isEmpty() ? getKeyboardLayoutDisplayName(getKeyboardLayoutSetName(subtype))
                : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
