package com.qualeren.keyboard.inputmethod.keyboard;

import android.graphics.Rect;

/**
 * One key: the code it sends (a character, or one of the negative function codes), its label, an
 * optional character for a long press, and where it sits on the keyboard.
 */
public class Key {
    public static final int CODE_SHIFT = -1;
    public static final int CODE_SWITCH_ALPHA_SYMBOL = -2;
    public static final int CODE_DELETE = -5;
    public static final int CODE_LANGUAGE_SWITCH = -10;
    public static final int CODE_ENTER = '\n';
    public static final int CODE_SPACE = ' ';

    public final int code;
    public final String label;
    /** Character sent by a long press, or 0 for none. */
    public final int longPressCode;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    /** The area that counts as a touch on this key (the key with its share of the gaps). */
    public final Rect hitBox;
    public boolean pressed;
    public boolean hovered;

    public Key(final int code, final String label, final int longPressCode, final int x,
            final int y, final int width, final int height) {
        this.code = code;
        this.label = label;
        this.longPressCode = longPressCode;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        hitBox = new Rect(x, y, x + width, y + height);
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public boolean isFunctional() {
        return code < 0 || code == CODE_ENTER || code == CODE_SPACE;
    }

    /** The text spoken for the key by accessibility. */
    public String getDescription() {
        switch (code) {
            case CODE_SHIFT: return "Shift";
            case CODE_DELETE: return "Delete";
            case CODE_SWITCH_ALPHA_SYMBOL: return "Symbols";
            case CODE_LANGUAGE_SWITCH: return "Language";
            case CODE_ENTER: return "Enter";
            case CODE_SPACE: return "Space";
            default: return label;
        }
    }

    @Override
    public String toString() {
        return "Key(" + getDescription() + ")";
    }
}
