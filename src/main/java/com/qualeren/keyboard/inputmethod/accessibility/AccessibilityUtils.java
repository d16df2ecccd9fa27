/*
 * Shared singleton that answers accessibility questions for the keyboard from a Context and system
 * managers held in its fields. These fields must be set before any method is called, because every
 * method dereferences them.
 */
package com.qualeren.keyboard.inputmethod.accessibility;

import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;

import com.qualeren.keyboard.inputmethod.compat.SettingsSecureCompatUtils;
import com.qualeren.keyboard.inputmethod.latin.utils.InputTypeUtils;

public final class AccessibilityUtils {

    public static final String packageName = AccessibilityUtils.class.getPackage().getName();
    public static final AccessibilityUtils INSTANCE = new AccessibilityUtils();

    public Context context;
    public AccessibilityManager accessibilityManager;
    public AudioManager audioManager;

    public String accessibilityServiceName;
    public String touchExplorationName;

    public boolean isAccessibilityEnabled() {
        return accessibilityManager.isEnabled();
    }

    public boolean isTouchExplorationEnabled() {
        // Touch exploration counts only when accessibility as a whole is enabled.
        return(isAccessibilityEnabled() && accessibilityManager.isTouchExplorationEnabled());
    }

    /**
     * Checks run in order, and the first that matches returns false: no editor info, a nonzero
     * secure setting (a missing setting reads as 0), or a wired headset or Bluetooth A2DP on.
     * After that the result is whether the field's input type is a password type.
     */
    public boolean isAnnouncementAllowed(EditorInfo editorInfo) {
        if (null == editorInfo) { return false; }

        if (null != SettingsSecureCompatUtils.ACCESSIBILITY_SETTING_KEY && 0 != Settings.Secure.getInt(context.getContentResolver(),
                SettingsSecureCompatUtils.ACCESSIBILITY_SETTING_KEY,0)) {
            return false;
        }

        if (audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn()) {
            return false;
        }

        return InputTypeUtils.isPasswordInput(editorInfo.inputType);
    }
}
