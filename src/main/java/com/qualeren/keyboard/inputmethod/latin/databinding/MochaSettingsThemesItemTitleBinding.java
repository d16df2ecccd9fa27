/*
 * Declares an empty final class that has no members.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

public final class MochaSettingsThemesItemTitleBinding {
  
}
