/*
 * Pairs an InputMethodSubtype with the locale that SubtypeLocaleUtils derives for it, computed
 * once in the constructor. The layout set name and the display name are looked up again on each
 * call.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.view.inputmethod.InputMethodSubtype;

import com.qualeren.keyboard.inputmethod.latin.utils.SubtypeLocaleUtils;

import java.util.Locale;

/**
 * A keyboard subtype with its locale and layout read out.
 */
public final class RichInputMethodSubtype {
    public final InputMethodSubtype subtype;
    public final Locale locale;

    public RichInputMethodSubtype(final InputMethodSubtype subtype) {
        this.subtype = subtype;
        locale = SubtypeLocaleUtils.getSubtypeLocale(subtype);
    }

    public String getKeyboardLayoutSetName() {
        return SubtypeLocaleUtils.getKeyboardLayoutSetName(subtype);
    }

    @Override
    public String toString() {
        return SubtypeLocaleUtils.getSubtypeDisplayName(subtype);
    }
}
