package com.qualeren.keyboard.inputmethod.keyboard;

/**
 * Finds the key under a touch point.
 */
public class KeyDetector {
    private Keyboard keyboard;

    public void setKeyboard(final Keyboard keyboard) {
        this.keyboard = keyboard;
    }

    public Keyboard getKeyboard() {
        return keyboard;
    }

    /** The key whose hit box holds the point, or null outside every key. */
    public Key detectHitKey(final int x, final int y) {
        if (keyboard == null) return null;
        for (final Key key : keyboard.keys) {
            if (key.hitBox.contains(x, y)) return key;
        }
        return null;
    }
}
