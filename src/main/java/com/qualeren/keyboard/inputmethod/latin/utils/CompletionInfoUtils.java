package com.qualeren.keyboard.inputmethod.latin.utils;

/**
 * Utility class for CompletionInfo.
 */
public class CompletionInfoUtils {
}
