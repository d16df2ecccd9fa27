/*
 * Holds one built keyboard: its keys in the order given, its locale, its size, and a ProximityInfo
 * built from that size.
 */
package com.qualeren.keyboard.inputmethod.keyboard;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * One laid-out keyboard (letters, shifted letters or symbols) for a locale and a width.
 */
public class Keyboard {
    /**
     * Element ids that KeyboardLayoutSet.build checks to choose rows and shifting.
     */
    public static final int ELEMENT_ALPHABET = 0;
    public static final int ELEMENT_ALPHABET_SHIFTED = 1;
    public static final int ELEMENT_SYMBOLS = 5;

    public final int elementId;
    public final Locale locale;
    public final List<Key> keys;
    public final int width;
    public final int height;
    public final ProximityInfo proximityInfo;

    public Keyboard(final int elementId, final Locale locale, final List<Key> keys, final int width,
            final int height) {
        this.elementId = elementId;
        this.locale = locale;
        // A read-only view of the given list, so keys can't be added or removed through this
        // field.
        this.keys = Collections.unmodifiableList(keys);
        this.width = width;
        this.height = height;
        proximityInfo = new ProximityInfo(width, height);
    }

    /**
     * Returns the same list as keys, in the order it was given.
     */
    public List<Key> getSortedKeys() {
        return keys;
    }

    /** The first key with this code, or null. */
    public Key getKey(final int code) {
        // Scans the keys in order, so when several keys share a code the earliest one wins.
        for (final Key key : keys) {
            if (key.code == code) return key;
        }
        return null;
    }

    public boolean isAlphabetKeyboard() {
        // Both the plain and the shifted letter keyboards count as alphabet keyboards.
        return elementId == ELEMENT_ALPHABET || elementId == ELEMENT_ALPHABET_SHIFTED;
    }
}
