/*
 * Declares an empty class with no members or behavior.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

class FillAdditionalSettings
