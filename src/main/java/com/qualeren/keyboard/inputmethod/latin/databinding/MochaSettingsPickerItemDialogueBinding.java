/*
 * Declares an empty final class with no fields or methods.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

public final class MochaSettingsPickerItemDialogueBinding {
  
}
