/*
 * Takes a snapshot of keyboard settings, read once in the constructor into final fields. The
 * sources are shared preferences, resources, the device configuration and the current editor's
 * input attributes. The constructor also rewrites two legacy preference keys into their newer
 * boolean forms, and it does so before reading the new keys. It then fills appWorkarounds with
 * package info for the target app, either at once from a cache or through a background task. The
 * helper methods answer character-class and suggestion questions using these fields and the
 * punctuation tables.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.keyboard.support.AppLog;

import com.calsara.wrc.keyboard.R;
import com.qualeren.keyboard.inputmethod.compat.AppWorkaroundsUtils;
import com.qualeren.keyboard.inputmethod.latin.InputAttributes;
import com.qualeren.keyboard.inputmethod.latin.utils.AsyncResultHolder;
import com.qualeren.keyboard.inputmethod.latin.utils.TargetPackageInfoGetterTask;

import java.util.Arrays;
import java.util.Locale;

public class SettingsValues {

    public final Locale locale;

    public final boolean autoCap;

    public final boolean settingFlag;

    public final boolean soundOn;

    // From the preferences.
    public final boolean keyPreviewPopup;

    public final boolean slidingKeyInputPreview;

    public final boolean includeOtherImes;

    public final boolean showLanguageSwitchKey;

    public final boolean useContactsDict;

    public final boolean usePersonalizedDicts;

    public final boolean useDoubleSpacePeriod;

    public final boolean blockOffensive;

    public final boolean autoCorrectionEnabled;

    public final boolean nextWordPrediction;

    public final long doubleSpacePeriodTimeout;

    public final boolean softwareKeyboard;

    public final boolean splitKeyboard;

    public final boolean lxxSuggestionUi;

    public final int keyboardWidth;

    public final int keyboardHeight;

    public final float keyboardScale;

    public final int keyPreviewDismissDelay;

    public final boolean emojiAltPhysicalKey;

    public final SpacingAndPunctuations spacingAndPunctuations;

    public final float autoCorrectionThreshold;

    public final boolean gestureInput;

    public final boolean gesturePreviewTrail;

    public final String accountName;

    public final boolean gestureFloatingPreviewText;

    public final boolean showSuggestions;

    // Details for the current application (derived from the editor info)
    public final InputAttributes inputAttributes;

    public final boolean autoCorrectActive;

    public final boolean isInternal;

    public final boolean customKeyPreviewAnimation;

    public final float keyboardSize;

    public final float keyLetterCorrectionRatio;

    public final float keyboardSizeAlt;

    public final int keyPreviewShowUpDuration;

    public final int keyPreviewDismissDuration;

    public final float keyPreviewShowUpStartXScale;

    public final float keyPreviewShowUpStartYScale;

    public final float keyPreviewDismissEndXScale;

    public final float keyPreviewDismissEndYScale;

    public final int delayToUpdateOldSuggestions;

    public final int orientation;

    // 存储 AppWorkaroundsUtils 异步结果
    public final AsyncResultHolder<AppWorkaroundsUtils> appWorkarounds;
    public final boolean numbersRow;

    public SettingsValues(final Context context, final SharedPreferences prefs, final Resources res,
            final InputAttributes inputAttributes) {
        locale = res.getConfiguration().locale;
        delayToUpdateOldSuggestions = res.getInteger(
                R.integer.mocha_config_delay_in_milliseconds_to_update_old_suggestions);
        spacingAndPunctuations = new SpacingAndPunctuations(res);
        autoCap = prefs.getBoolean("auto_cap", true);
        settingFlag = Settings.readSettingFlag(prefs, res);

        soundOn = prefs.getBoolean("sound_on", res.getBoolean(R.bool.mocha_config_default_sound_enabled));
        final boolean defaultKeyPreviewPopup = res.getBoolean(R.bool.mocha_config_default_key_preview_popup);
        // The user's popup choice is honoured only when the resource enables that option;
        // otherwise the resource default is used no matter what the preference holds.
        keyPreviewPopup = res.getBoolean(R.bool.mocha_config_enable_show_key_preview_popup_option)
                ? prefs.getBoolean("popup_on", defaultKeyPreviewPopup) : defaultKeyPreviewPopup;
        slidingKeyInputPreview = prefs.getBoolean("pref_sliding_key_input_preview", true);
        // When language switching is unsupported this is forced to true, and the preference is not
        // read.
        includeOtherImes = !Settings.languageSwitchSupported || prefs.getBoolean(
                "pref_include_other_imes_in_language_switch_list", false);
        // Migrate old shared preference for hiding language switch key to new one.
        if (Settings.languageSwitchSupported && prefs.contains("pref_suppress_language_switch_key")) {
            final boolean oldPrefSuppressKey = prefs.getBoolean(
                    "pref_suppress_language_switch_key", false);
            prefs.edit()
                    .remove("pref_suppress_language_switch_key")
                    .putBoolean("pref_show_language_switch_key",
                            !oldPrefSuppressKey) /* reversed */
                    .apply();
        }
        final boolean showLanguageSwitchKeyPrefValue = prefs.getBoolean(
                "pref_show_language_switch_key", true);
        // As with includeOtherImes, the key is always shown when language switching is
        // unsupported.
        showLanguageSwitchKey = !Settings.languageSwitchSupported || showLanguageSwitchKeyPrefValue;
        useContactsDict = prefs.getBoolean("pref_key_use_contacts_dict", true);
        usePersonalizedDicts = prefs.getBoolean("pref_key_use_personalized_dicts", true);
        // Needs both the preference and an editor that is general text or multi-line; a field that
        // is neither turns it off.
        useDoubleSpacePeriod = prefs.getBoolean("pref_key_use_double_space_period", true)
                && (inputAttributes.isGeneralTextInput || inputAttributes.isMultiLineField);
        blockOffensive = prefs.getBoolean(
                "pref_key_block_potentially_offensive",
                res.getBoolean(R.bool.mocha_config_block_potentially_offensive));
        final String autoCorrectionSetting;

        // The default follows the JVM default locale string. For example, "en_US" contains "en"
        // and defaults to on, while "de_DE" defaults to off. The chosen branch supplies the index
        // string that is parsed further down.
        if (prefs.getBoolean("pref_key_auto_correction", Locale.getDefault().toString().contains("en"))) {
            autoCorrectionEnabled = true;
            autoCorrectionSetting = res.getString(
                    R.string.mocha_auto_correction_threshold_mode_index_modest);
        } else {
            autoCorrectionEnabled = false;
            autoCorrectionSetting = res.getString(
                    R.string.mocha_auto_correction_threshold_mode_index_off);
        }
        nextWordPrediction = prefs.getBoolean("next_word_prediction", res.getBoolean(R.bool.mocha_config_default_next_word_prediction));
        doubleSpacePeriodTimeout = res.getInteger(
                R.integer.mocha_config_double_space_period_timeout);
        final Configuration conf = res.getConfiguration();
        // True only when the configuration reports a keyboard type other than none and that
        // keyboard is not hidden.
        softwareKeyboard = conf.keyboard != Configuration.KEYBOARD_NOKEYS
                && conf.hardKeyboardHidden != Configuration.HARDKEYBOARDHIDDEN_YES;
        prefs.getBoolean("pref_enable_metrics_logging", true);
        splitKeyboard = prefs.getBoolean("pref_split_keyboard", false);
        res.getInteger(R.integer.mocha_config_screen_metrics);
        lxxSuggestionUi = Settings.lxxSuggestionUiSupported && prefs.getBoolean(
                "pref_should_show_lxx_suggestion_ui", true);
        keyboardWidth = Settings.readKeyboardWidth(prefs, res);
        keyboardHeight = Settings.readKeyboardHeight(prefs, res);
        keyboardScale = Settings.readKeyboardScale(prefs, res);
        // Stored as a string preference and parsed here, so a non-numeric stored value makes the
        // constructor throw NumberFormatException.
        keyPreviewDismissDelay = Integer.parseInt(prefs.getString("pref_key_preview_popup_dismiss_delay",
                Integer.toString(res.getInteger(R.integer.mocha_config_key_preview_linger_timeout))));
        emojiAltPhysicalKey = prefs.getBoolean("pref_enable_emoji_alt_physical_key",
                true);
        // Passes the same preferences and context to Settings for its own reads, before the
        // threshold is computed.
        Settings.readPreferences(prefs, context);

        prefs.contains("pref_show_setup_wizard_icon");

        final String[] autoCorrectionThresholdValues = res.getStringArray(
                R.array.mocha_auto_correction_threshold_values);
        // Float.MAX_VALUE is what remains when the index is out of range or fails to parse.
        float threshold = Float.MAX_VALUE;
        try {
            // The index string comes from the resource chosen in the auto-correction branch above.
            // For example, an index of 1 whose array entry is "0.5" gives 0.5f; an index of 5 in a
            // three-entry array leaves Float.MAX_VALUE.
            final int arrayIndex = Integer.parseInt(autoCorrectionSetting);
            if (arrayIndex >= 0 && arrayIndex < autoCorrectionThresholdValues.length) {
                final String val = autoCorrectionThresholdValues[arrayIndex];
                // The two named entries stand for float constants that cannot be written as
                // literals in the string array.
                if ("floatMaxValue".equals(val)) {
                    threshold = Float.MAX_VALUE;
                } else if ("floatNegativeInfinity".equals(val)) {
                    threshold = Float.NEGATIVE_INFINITY;
                } else {
                    threshold = Float.parseFloat(val);
                }
            }
        } catch (final NumberFormatException e) {
            AppLog.warn(e,
                    "Cannot load auto correction threshold setting. "
                            + "currentAutoCorrectionSetting: " + autoCorrectionSetting
                            + ", autoCorrectionThresholdValues: "
                            + Arrays.toString(autoCorrectionThresholdValues));
        }
        autoCorrectionThreshold = threshold;
        Float.parseFloat(res.getString(R.string.mocha_plausibility_threshold));
        gestureInput = res.getBoolean(R.bool.mocha_config_gesture_input_enabled_by_build_config)
                && prefs.getBoolean("gesture_input", true);
        gesturePreviewTrail = prefs.getBoolean("pref_gesture_preview_trail", true);
        prefs.getBoolean("pref_enable_cloud_sync", false);
        accountName = prefs.getString("pref_account_name", null);

        // Compute some more fields from the other ones.
        this.inputAttributes = inputAttributes;
        // The editor's no-floating-preview attribute overrides the user's preference.
        gestureFloatingPreviewText = !inputAttributes.noGestureFloatingPreview
                && prefs.getBoolean("pref_gesture_floating_preview_text", true);
        autoCorrectActive = autoCorrectionEnabled && !inputAttributes.noAutoCorrect;

        // Migrate the old suggestion visibility setting to the boolean one
        final boolean hadShowSuggestionsSetting = prefs.contains("show_suggestions_setting");
        // Only the old value "2" turns suggestions off; any other value, including null, migrates
        // to true. The old key is removed so the migration runs once.
        if (hadShowSuggestionsSetting) {
            final String showSuggestionsStr = prefs.getString("show_suggestions_setting", null);
            final boolean showSuggestionsSettingValue = "2"
                    .equals(showSuggestionsStr);

            prefs.edit()
                    .remove("show_suggestions_setting")
                    .putBoolean("show_suggestions", !showSuggestionsSettingValue)
                    .apply();
        }
        showSuggestions = prefs.getBoolean("show_suggestions", true);
        isInternal = prefs.getBoolean("pref_key_is_internal", false);
        customKeyPreviewAnimation = prefs.getBoolean("pref_has_custom_key_preview_animation_params", false);
        // Unknown or missing size codes fall back to the medium fraction.
        final String keyboardSizeSetting = prefs.getString("pref_keyboard_size", "m");
        if ("xs".equals(keyboardSizeSetting)) {
            keyboardSize = res.getFraction(R.fraction.mocha_config_keyboard_size_xs, 1, 1);
        } else if ("s".equals(keyboardSizeSetting)) {
            keyboardSize = res.getFraction(R.fraction.mocha_config_keyboard_size_s, 1, 1);
        } else if ("l".equals(keyboardSizeSetting)) {
            keyboardSize = res.getFraction(R.fraction.mocha_config_keyboard_size_l, 1, 1);
        } else if ("xl".equals(keyboardSizeSetting)) {
            keyboardSize = res.getFraction(R.fraction.mocha_config_keyboard_size_xl, 1, 1);
        } else {
            keyboardSize = res.getFraction(R.fraction.mocha_config_keyboard_size_m, 1, 1);
        }
        // Reads the same size key again and picks the correction ratio with the same five-way
        // mapping.
        final String correctionRatioSetting = prefs.getString("pref_keyboard_size", "m");
        if ("xs".equals(correctionRatioSetting)) {
            keyLetterCorrectionRatio = res.getFraction(
                    R.fraction.mocha_config_key_letter_correction_ratio_xs, 1, 1);
        } else if ("s".equals(correctionRatioSetting)) {
            keyLetterCorrectionRatio = res.getFraction(
                    R.fraction.mocha_config_key_letter_correction_ratio_s, 1, 1);
        } else if ("l".equals(correctionRatioSetting)) {
            keyLetterCorrectionRatio = res.getFraction(
                    R.fraction.mocha_config_key_letter_correction_ratio_l, 1, 1);
        } else if ("xl".equals(correctionRatioSetting)) {
            keyLetterCorrectionRatio = res.getFraction(
                    R.fraction.mocha_config_key_letter_correction_ratio_xl, 1, 1);
        } else {
            keyLetterCorrectionRatio = res.getFraction(
                    R.fraction.mocha_config_key_letter_correction_ratio_m, 1, 1);
        }
        final String keyboardSizeAltSetting = prefs.getString("pref_keyboard_size", "m");
        // The alternative size has no extra-small step: "xs" maps to the small fraction.
        if ("xs".equals(keyboardSizeAltSetting) || "s".equals(keyboardSizeAltSetting)) {
            keyboardSizeAlt = res.getFraction(R.fraction.mocha_config_keyboard_size_s, 1, 1);
        } else if ("l".equals(keyboardSizeAltSetting)) {
            keyboardSizeAlt = res.getFraction(R.fraction.mocha_config_keyboard_size_l, 1, 1);
        } else if ("xl".equals(keyboardSizeAltSetting)) {
            keyboardSizeAlt = res.getFraction(R.fraction.mocha_config_keyboard_size_xl, 1, 1);
        } else {
            keyboardSizeAlt = res.getFraction(R.fraction.mocha_config_keyboard_size_m, 1, 1);
        }
        final int keyPreviewShowUpDurationDefault =
                res.getInteger(R.integer.mocha_config_key_preview_show_up_duration);
        final int keyPreviewShowUpDurationPrefValue = prefs.getInt(
                "pref_key_preview_show_up_duration", -1);
        // -1 is a marker for "not set by the user" and selects the resource default. For example,
        // a stored 120 is used as is, while a missing key returns -1 and gives the default.
        keyPreviewShowUpDuration = keyPreviewShowUpDurationPrefValue != -1
                ? keyPreviewShowUpDurationPrefValue
                : keyPreviewShowUpDurationDefault;
        final int keyPreviewDismissDurationDefault =
                res.getInteger(R.integer.mocha_config_key_preview_dismiss_duration);
        final int keyPreviewDismissDurationPrefValue = prefs.getInt(
                "pref_key_preview_dismiss_duration", -1);
        keyPreviewDismissDuration = keyPreviewDismissDurationPrefValue != -1
                ? keyPreviewDismissDurationPrefValue
                : keyPreviewDismissDurationDefault;
        final float keyPreviewShowUpStartXScaleDefault =
                res.getFraction(R.fraction.mocha_config_key_preview_show_up_start_scale, 1, 1);
        final float keyPreviewShowUpStartYScaleDefault =
                res.getFraction(R.fraction.mocha_config_key_preview_show_up_start_scale, 1, 1);
        final float keyPreviewDismissEndXScaleDefault =
                res.getFraction(R.fraction.mocha_config_key_preview_dismiss_end_scale, 1, 1);
        final float keyPreviewDismissEndYScaleDefault =
                res.getFraction(R.fraction.mocha_config_key_preview_dismiss_end_scale, 1, 1);
        final float keyPreviewShowUpStartXScalePrefValue = prefs.getFloat(
                "pref_key_preview_show_up_start_x_scale", -1.0f);
        // Uses the same marker scheme in float form: -1.0f falls back to the shared show-up start
        // scale. The X and Y values default to the same resource.
        keyPreviewShowUpStartXScale = keyPreviewShowUpStartXScalePrefValue != -1.0f
                ? keyPreviewShowUpStartXScalePrefValue
                : keyPreviewShowUpStartXScaleDefault;
        final float keyPreviewShowUpStartYScalePrefValue = prefs.getFloat(
                "pref_key_preview_show_up_start_y_scale", -1.0f);
        keyPreviewShowUpStartYScale = keyPreviewShowUpStartYScalePrefValue != -1.0f
                ? keyPreviewShowUpStartYScalePrefValue
                : keyPreviewShowUpStartYScaleDefault;
        final float keyPreviewDismissEndXScalePrefValue = prefs.getFloat(
                "pref_key_preview_dismiss_end_x_scale", -1.0f);
        keyPreviewDismissEndXScale = keyPreviewDismissEndXScalePrefValue != -1.0f
                ? keyPreviewDismissEndXScalePrefValue
                : keyPreviewDismissEndXScaleDefault;
        final float keyPreviewDismissEndYScalePrefValue = prefs.getFloat(
                "pref_key_preview_dismiss_end_y_scale", -1.0f);
        keyPreviewDismissEndYScale = keyPreviewDismissEndYScalePrefValue != -1.0f
                ? keyPreviewDismissEndYScalePrefValue
                : keyPreviewDismissEndYScaleDefault;

        // get screen orientation
        orientation = res.getConfiguration().orientation;

        // 初始化异步结果持有者
        this.appWorkarounds = new AsyncResultHolder<>("AppWorkarounds");
        // 尝试从缓存获取PackageInfo并直接设置结果
        final String targetPackageName = inputAttributes.targetPackageName;
        PackageInfo cachedInfo;
        // A null target package skips the cache lookup and goes straight to the task, which then
        // receives null.
        if (targetPackageName == null) {
            cachedInfo = null;
        } else {
            cachedInfo = TargetPackageInfoGetterTask.packageInfoCache.get(targetPackageName);
        }
        if (cachedInfo != null) {
            // On a cache hit the holder is filled synchronously and no task is started.
            appWorkarounds.set(new AppWorkaroundsUtils(cachedInfo));
        } else {
            // 缓存未命中时执行任务
            new TargetPackageInfoGetterTask(context, appWorkarounds)
                    .execute(inputAttributes.targetPackageName);
        }
        // Reads from the shared Settings instance rather than from the prefs argument, so
        // Settings.instance must already be set up when this runs.
        numbersRow = Settings.instance.prefs.getBoolean("numbers_row", false);
    }

    /**
     * Returns true only when the target app's targetSdkVersion is below 16. It waits for the
     * holder with a limit of 5, so a result that has not arrived by then gives null and the method
     * answers false.
     */
    public boolean isLegacyTarget() {
        // 使用带超时的阻塞获取，避免无限阻塞
        AppWorkaroundsUtils workarounds = appWorkarounds.get(null, 5L);
        if (workarounds != null && workarounds.packageInfo != null) {
            final var app = workarounds.packageInfo.applicationInfo;
            return app != null && app.targetSdkVersion < 16;
        }
        return false;
    }

    public boolean isWordConnector(final int codePoint) {
        // Binary search is only valid because the connector array is sorted; a non-negative index
        // means the code point was found.
        return Arrays.binarySearch(spacingAndPunctuations.sortedWordConnectors, codePoint) >= 0;
    }

    /**
     * Same sorted-array search, applied to the word separators.
     */
    public boolean isSeparator(final int code) {
        return Arrays.binarySearch(spacingAndPunctuations.sortedWordSeparators, code) >= 0;
    }

    /**
     * Letters, word connectors and combining spacing marks all count as word characters; digits do
     * not unless they are listed as connectors.
     */
    public boolean isWordCharacter(final int c) {
        return Character.isLetter(c)
                ||
                spacingAndPunctuations.isWordConnector(c)
                ||
                Character.COMBINING_SPACING_MARK == Character.getType(c);
    }

    public boolean isSpacingCharacter(final int c) {
        return spacingAndPunctuations.isSpacingCharacter(c);
    }

    public boolean isSuggestionsActive() {
        // The editor must allow suggestions, and then either active auto-correction or the
        // show-suggestions preference is enough.
        return inputAttributes.suggestionsAllowed && (autoCorrectActive || showSuggestions);
    }
}
