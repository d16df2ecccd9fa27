/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.qualeren.keyboard.inputmethod.latin;

public class DictionaryFacilitatorProvider {
}
