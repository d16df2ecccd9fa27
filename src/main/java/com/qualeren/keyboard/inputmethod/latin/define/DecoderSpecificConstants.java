/*
 * Declares an empty public class that holds no constants or methods.
 */
package com.qualeren.keyboard.inputmethod.latin.define;

public class DecoderSpecificConstants {
}
