/*
 * Offers a radio list of key long-press timeouts. It supplies RadioListFragment with a default
 * from an integer resource, the saved value, options from an int array and a milliseconds label
 * pattern. Choosing an option logs a ui_button_tapped event and then stores the choice under
 * pref_key_longpress_timeout, the key whose summary AdvancedSettingsFragment formats.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import android.os.Bundle
import android.view.View
import com.calsara.wrc.keyboard.R
import app.di.AppComponent

class KeyLongPressTimeoutSettingFragment : RadioListFragment<Int>() {
    override fun getTitle(): String {
        return requireContext().getString(R.string.mocha_prefs_key_longpress_timeout_settings)
    }

    override fun getDefaultValue(): Int {
        return resources.getInteger(R.integer.mocha_config_default_longpress_key_timeout)
    }

    override fun getSavedValue(): Int {
        return Settings.readKeyLongpressTimeout(preferenceManager.sharedPreferences, context?.resources)
    }

    override fun getOptions(): List<Int> {
        // Needs an attached context: a null context or array makes the chain null, and the cast
        // then throws.
        return context?.resources?.getIntArray(R.array.mocha_setting_key_longpress_timeout)?.toList() as ArrayList<Int>
    }

    override fun getValuePatternResId(): Int {
        return R.string.mocha_abbreviation_unit_milliseconds
    }

    override fun getSaveAction(): (Int) -> Unit {
        return { timeout: Int ->
            val value = timeout.toString()
            // If the default resource is 300, choosing 300 sends the name "System Default" and
            // choosing 500 sends "500".
            val buttonName = value.takeUnless { it == resources.getInteger(R.integer.mocha_config_default_longpress_key_timeout).toString() } ?: "System Default"

            val analytics = AppComponent.component.experiments
            val screen = AnalyticsScreen.settingsAdvancedLongpressDelay
            val event = AnalyticsEvent("ui_button_tapped")
            event.putString("name", buttonName)
            event.putString("screen_name", screen.name)
            screen.type?.let { event.putString("screen_type", it) }
            analytics.trackEvent(event)

            // The event is tracked before the write, and apply() stores the value asynchronously.
            preferenceManager.sharedPreferences!!.edit().putInt("pref_key_longpress_timeout", timeout).apply()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val analytics = AppComponent.component.experiments
        val screen = AnalyticsScreen.settingsAdvancedLongpressDelay
        val event = AnalyticsEvent("ui_screen_shown")
        event.putString("name", screen.name)
        screen.type?.let { event.putString("type", it) }
        analytics.trackEvent(event)
    }
}
