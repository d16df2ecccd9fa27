package com.qualeren.keyboard.inputmethod.latin.utils;

/**
 * A helper class for autocorrection.
 */
public final class AutoCorrectionUtils {
}
