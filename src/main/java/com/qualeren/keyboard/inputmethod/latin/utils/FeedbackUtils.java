/*
 * Declares an empty class with no members or behavior.
 */
package com.qualeren.keyboard.inputmethod.latin.utils;

public class FeedbackUtils {

}
