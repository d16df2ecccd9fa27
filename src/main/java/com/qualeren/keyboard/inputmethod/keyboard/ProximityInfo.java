package com.qualeren.keyboard.inputmethod.keyboard;

/**
 * Key geometry handed to the dictionaries with each lookup. The native spatial model that would
 * use it is not part of this keyboard, so the handle is always 0 and the dictionaries match on
 * the typed characters.
 */
public final class ProximityInfo {
    public final long nativeHandle = 0L;
    public final int keyboardWidth;
    public final int keyboardHeight;

    public ProximityInfo(final int keyboardWidth, final int keyboardHeight) {
        this.keyboardWidth = keyboardWidth;
        this.keyboardHeight = keyboardHeight;
    }
}
