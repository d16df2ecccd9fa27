package com.qualeren.keyboard.inputmethod.compat;

/**
 * The secure setting that tells whether password characters may be spoken by accessibility.
 */
public final class SettingsSecureCompatUtils {
    public static final String ACCESSIBILITY_SETTING_KEY = "speak_password";

    private SettingsSecureCompatUtils() {}
}
