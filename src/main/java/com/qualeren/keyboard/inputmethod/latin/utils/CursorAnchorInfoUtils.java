package com.qualeren.keyboard.inputmethod.latin.utils;

/**
 * Utility methods for CursorAnchorInfo.
 */
public final class CursorAnchorInfoUtils {
}
