package com.qualeren.keyboard.inputmethod.latin.common;

import android.text.TextUtils;

import java.util.Locale;

public final class StringUtils {
    private StringUtils() {}

    /** Counts the single quotes at the end of the word, e.g. 2 for "dogs''". */
    public static int getTrailingSingleQuotesCount(final CharSequence word) {
        int count = 0;
        for (int i = word.length() - 1; i >= 0 && word.charAt(i) == '\''; i--) count++;
        return count;
    }

    /** Adds text to a comma-separated list unless it is already one of its items. */
    public static String appendToCommaSplittableText(final String text, final String extraValues) {
        if (TextUtils.isEmpty(extraValues)) return text;
        for (final String item : extraValues.split(",")) {
            if (item.equals(text)) return extraValues;
        }
        return extraValues + "," + text;
    }

    public static String capitalizeFirstCodePoint(final String s, final Locale locale) {
        if (s.length() <= 1) return s.toUpperCase(locale);
        final int end = s.offsetByCodePoints(0, 1);
        return s.substring(0, end).toUpperCase(locale) + s.substring(end);
    }

    public static boolean hasUpperCase(final CharSequence s) {
        for (int i = 0; i < s.length(); i++) if (Character.isUpperCase(s.charAt(i))) return true;
        return false;
    }
}
