package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.calsara.wrc.keyboard.R;
import com.qualeren.keyboard.inputmethod.latin.AudioAndHapticFeedbackManager;
import com.qualeren.keyboard.inputmethod.latin.InputAttributes;

import app.keyboard.support.PreferencesHelper;

/**
 * The keyboard's preferences: the shared file that the settings screens write, the values read
 * from it for the current editor, and readers for single settings. The values are read again when
 * a preference changes.
 */
public final class Settings implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final Settings instance = new Settings();

    public static final boolean languageSwitchSupported = true;
    public static final boolean lxxSuggestionUiSupported = true;
    /** Index of the default in the vibration-duration array. */
    public static final int keypressVibrationDefault = 0;
    /** Key of the default in the key-press volume array. */
    public static final String keyPressVolumeKey = "default";

    public Context context;
    public Resources res;
    public SharedPreferences prefs;
    /** The values for the current editor; null until loadSettings. */
    public volatile SettingsValues values;
    private InputAttributes lastInputAttributes;

    private Settings() {}

    public static Settings getInstance() {
        return instance;
    }

    public static void init(final Context context) {
        instance.onCreate(context);
    }

    public void onCreate(final Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        res = context.getResources();
        if (prefs != null) prefs.unregisterOnSharedPreferenceChangeListener(this);
        prefs = PreferencesHelper.INSTANCE.getPreferences(context);
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    public void onDestroy() {
        if (prefs != null) prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    public void loadSettings(final Context context, final InputAttributes inputAttributes) {
        lastInputAttributes = inputAttributes;
        values = new SettingsValues(context, prefs, context.getResources(), inputAttributes);
    }

    public SettingsValues getCurrent() {
        return values;
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences preferences, final String key) {
        if (lastInputAttributes != null) loadSettings(context, lastInputAttributes);
    }

    public static boolean readVibrationEnabled(final SharedPreferences prefs, final Resources res) {
        return prefs.getBoolean("vibrate_on",
                res.getBoolean(R.bool.mocha_config_default_vibration_enabled));
    }

    /** Whether key presses vibrate. */
    public static boolean readSettingFlag(final SharedPreferences prefs, final Resources res) {
        return readVibrationEnabled(prefs, res);
    }

    /** Milliseconds, or -1 for the system's own key-press vibration. */
    public static int readKeypressVibrationDuration(final SharedPreferences prefs,
            final Resources res) {
        return prefs.getInt("pref_vibration_duration_settings", -1);
    }

    /** Volume from 0 to 1, or -1 for the system's key-press volume. */
    public static float readKeypressSoundVolume(final SharedPreferences prefs, final Resources res) {
        return prefs.getFloat("pref_keypress_sound_volume", -1.0f);
    }

    public static int readKeyLongpressTimeout(final SharedPreferences prefs, final Resources res) {
        return prefs.getInt("pref_key_longpress_timeout",
                res.getInteger(R.integer.mocha_config_default_longpress_key_timeout));
    }

    /** "xs", "s", "m", "l" or "xl". */
    public static String readKeyboardSize(final SharedPreferences prefs) {
        return prefs.getString("pref_keyboard_size", "m");
    }

    public static float readKeyboardScale(final SharedPreferences prefs, final Resources res) {
        switch (readKeyboardSize(prefs)) {
            case "xs": return res.getFraction(R.fraction.mocha_config_keyboard_size_xs, 1, 1);
            case "s": return res.getFraction(R.fraction.mocha_config_keyboard_size_s, 1, 1);
            case "l": return res.getFraction(R.fraction.mocha_config_keyboard_size_l, 1, 1);
            case "xl": return res.getFraction(R.fraction.mocha_config_keyboard_size_xl, 1, 1);
            default: return res.getFraction(R.fraction.mocha_config_keyboard_size_m, 1, 1);
        }
    }

    public static int readKeyboardWidth(final SharedPreferences prefs, final Resources res) {
        return res.getDisplayMetrics().widthPixels;
    }

    /** The height of the key rows, scaled by the keyboard size. */
    public static int readKeyboardHeight(final SharedPreferences prefs, final Resources res) {
        return Math.round(res.getDimension(R.dimen.mocha_keyboard_height)
                * readKeyboardScale(prefs, res));
    }

    /** Makes sure the key-press feedback is set up whenever the settings are read. */
    public static void readPreferences(final SharedPreferences prefs, final Context context) {
        AudioAndHapticFeedbackManager.init(context);
    }
}
