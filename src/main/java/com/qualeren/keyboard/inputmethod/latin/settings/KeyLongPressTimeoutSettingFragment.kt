package com.qualeren.keyboard.inputmethod.latin.settings

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import android.os.Bundle
import android.view.View
import com.calsara.wrc.keyboard.R
import app.di.AppComponent

class KeyLongPressTimeoutSettingFragment : RadioListFragment() {
    override fun getTitle(): String {
        return requireContext().getString(R.string.mocha_prefs_key_longpress_timeout_settings)
    }

    override fun getDefaultValue(): Any {
        return resources.getInteger(R.integer.mocha_config_default_longpress_key_timeout)
    }

    override fun getSavedValue(): Any {
        return Settings.readKeyLongpressTimeout(preferenceManager.sharedPreferences, context?.resources)
    }

    override fun getOptions(): List<Int?> {
        // The int array is boxed into a list and cast; a missing context gives null and the cast
        // then throws.
        return context?.resources?.getIntArray(R.array.mocha_setting_key_longpress_timeout)?.toList() as ArrayList<Int>
    }

    override fun getUnitResId(): Int {
        return R.string.mocha_abbreviation_unit_milliseconds
    }

    override fun createSaveAction(): (Int) -> Unit {
        return { timeout: Int ->
            val value = timeout.toString()
            // Choosing the configured default is reported as "System Default" rather than its
            // millisecond value, for example 300 becomes that label when 300 is the default.
            val buttonName = value.takeUnless { it == resources.getInteger(R.integer.mocha_config_default_longpress_key_timeout).toString() } ?: "System Default"

            val analytics = AppComponent.component.experiments
            val screen = AnalyticsScreen.settingsAdvancedLongpressDelay
            val event = AnalyticsEvent("ui_button_tapped")
            event.put("name", buttonName)
            event.put("screen_name", screen.screenName)
            screen.screenType?.let { event.put("screen_type", it) }
            analytics.track(event)

            // The value is stored as an int under the same key the advanced screen reads for its
            // summary.
            preferenceManager.sharedPreferences.edit().putInt("pref_key_longpress_timeout", timeout).apply()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val analytics = AppComponent.component.experiments
        val screen = AnalyticsScreen.settingsAdvancedLongpressDelay
        val event = AnalyticsEvent("ui_screen_shown")
        event.put("name", screen.screenName)
        screen.screenType?.let { event.put("type", it) }
        analytics.track(event)
    }
}
