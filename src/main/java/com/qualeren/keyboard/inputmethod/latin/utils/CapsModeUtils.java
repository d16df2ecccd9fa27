package com.qualeren.keyboard.inputmethod.latin.utils;

/**
 * Utility class for caps mode.
 */
public final class CapsModeUtils {
}
