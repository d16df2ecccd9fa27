package com.qualeren.keyboard.inputmethod.latin.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Asks the input method manager directly, without a cache, so a fresh enable is seen at once.
 */
public final class UncachedInputMethodManagerUtils {
    private UncachedInputMethodManagerUtils() {}

    /** Whether one of this app's input methods is enabled in the system settings. */
    public static boolean isImeEnabled(final Context context, final InputMethodManager imm) {
        final String packageName = context.getPackageName();
        for (final InputMethodInfo imi : imm.getEnabledInputMethodList()) {
            if (packageName.equals(imi.getPackageName())) return true;
        }
        return false;
    }
}
