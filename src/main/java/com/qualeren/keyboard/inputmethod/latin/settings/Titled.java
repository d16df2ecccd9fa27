package com.qualeren.keyboard.inputmethod.latin.settings;

/**
 * A settings screen with a title, which the settings activity shows in its action bar.
 */
public interface Titled {
    String getTitle();
}
