/*
 * Settings screen for picking the keypress vibration duration from a radio list, driven by the
 * RadioListFragment base through these overrides. Options come from an integer resource array and
 * the saved value from Settings. Each choice plays a sample vibration of that many milliseconds.
 * Saving logs an analytics tap event and writes the integer under
 * pref_vibration_duration_settings, and showing the screen logs a screen-shown event.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import android.os.Bundle
import android.view.View
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.AudioAndHapticFeedbackManager
import com.qualeren.keyboard.inputmethod.latin.utils.ResourceUtils
import app.di.AppComponent

class VibrationDurationSettingFragment : RadioListFragment<Int>() {
    override fun getSavedValue(): Int {
        return Settings.readKeypressVibrationDuration(preferenceManager.sharedPreferences, context?.resources)
    }

    override fun getFeedbackAction(): (Int) -> Unit {
        return {
            // Converts the option to Long, so an option of 40 vibrates for 40 milliseconds.
            AudioAndHapticFeedbackManager.getInstance().vibrate(it.toLong())
        }
    }

    override fun getSaveAction(): (Int) -> Unit {
        return { preference ->
            var prefValue = preference.toString()
            // When the choice equals the resource default, the event reports the label "System
            // Default" instead of the number, so analytics cannot tell which millisecond value the
            // default was.
            if (preference == getDefaultValue()) prefValue = "System Default"

            val tracker = AppComponent.component.experiments
            val screen = AnalyticsScreen.settingsAdvancedVibrationDuration
            val event = AnalyticsEvent("ui_button_tapped")
            event.putString("name", prefValue)
            event.putString("screen_name", screen.name)
            screen.type?.let { event.putString("screen_type", it) }
            tracker.trackEvent(event)
            // apply() writes in the background without reporting failure, and the !! throws if the
            // preference manager has no shared preferences at save time.
            preferenceManager.sharedPreferences!!
                    .edit()
                    .putInt("pref_vibration_duration_settings", preference)
                    .apply()
        }
    }

    override fun getOptions(): List<Int> {
        // Keeps the order of the resource array.
        return context?.resources?.getIntArray(R.array.mocha_setting_vibration_duration_values)?.toList() as ArrayList<Int>
    }

    override fun getDefaultValue(): Int {
        return ResourceUtils.getArrayItem(resources,
                R.array.mocha_keypress_vibration_durations,
                Settings.keypressVibrationDefault).toInt()
    }

    override fun getTitle(): String {
        return requireContext().getString(R.string.mocha_prefs_keypress_vibration_duration_settings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tracker = AppComponent.component.experiments
        val screen = AnalyticsScreen.settingsAdvancedVibrationDuration
        val event = AnalyticsEvent("ui_screen_shown")
        event.putString("name", screen.name)
        // The screen type goes under the key "type" here but under "screen_type" in the tap event.
        screen.type?.let { event.putString("type", it) }
        tracker.trackEvent(event)
    }

    override fun getValuePatternResId(): Int {
        return R.string.mocha_abbreviation_unit_milliseconds
    }
}
