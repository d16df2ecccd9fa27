/*
 * Wraps one input method subtype together with its display name, which is computed once at
 * construction, and a nullable on/off flag. Equality and hashing use only the subtype's locale, so
 * two subtypes with the same locale count as one in sets and maps.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.inputmethod.InputMethodSubtype;

import com.qualeren.keyboard.inputmethod.latin.utils.SubtypeLocaleUtils;

public final class SettingsSubtype {


    public final InputMethodSubtype subtype;
    public final String localeName;
    /**
     * Null until one of the setters is called.
     */
    public Boolean enabled;

    public SettingsSubtype(final InputMethodSubtype nativeSubtype) {
        subtype = nativeSubtype;
        localeName = SubtypeLocaleUtils.getSubtypeDisplayName(nativeSubtype);
    }

    /**
     * Unboxes the flag, so this throws NullPointerException while enabled is still null; isActive
     * reads the same field as false instead.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean value) {
        enabled = value;
    }

    /** Whether the language is on; false until it was set. */
    public boolean isActive() {
        return Boolean.TRUE.equals(enabled);
    }

    public void setActive(final boolean value) {
        enabled = value;
    }

    public String getDisplayName() {
        return localeName;
    }

    @Override
    public boolean equals(final Object another) {
        if (another instanceof SettingsSubtype) {
            final SettingsSubtype otherSubtype = (SettingsSubtype) another;
            return otherSubtype.subtype.getLocale().equals(subtype.getLocale());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same locale as equals, so equal objects always get equal hash codes.
        return subtype.getLocale().hashCode();
    }

    /**
     * Return locale to display.
     */
    @Override
    public String toString() {
        return localeName;
    }


}
