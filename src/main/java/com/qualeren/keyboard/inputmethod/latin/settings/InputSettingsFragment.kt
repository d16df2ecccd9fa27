/*
 * Builds the input preferences screen from XML, backed by the file that PreferencesHelper names.
 * Creation prepares RichInputMethodManager for the host activity and removes entries that resource
 * flags or the lack of a vibrator turn off. The fragment listens for preference changes only
 * between onStart and onStop. Each change can clear the cached keyboard layouts and sends a
 * ui_button_tapped analytics event with the key and its boolean value. onViewCreated sends a
 * ui_screen_shown event for the same screen.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardLayoutSet
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardSwitcher
import com.qualeren.keyboard.inputmethod.latin.AudioAndHapticFeedbackManager
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager
import app.di.AppComponent
import app.keyboard.support.PreferencesHelper

class InputSettingsFragment : PreferenceFragmentCompat(), Titled, SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceManager.sharedPreferencesName = PreferencesHelper.getPreferencesName()
        addPreferencesFromResource(R.xml.mocha_prefs_screen_preferences)
        RichInputMethodManager.init(activity)

        var pref: Preference?

        // Hide voice input settings when the voice key option is disabled.
        if (!resources.getBoolean(R.bool.mocha_config_enable_show_voice_key_option)) {
            pref = findPreference<Preference>("pref_voice_input_key")
            // The !! makes a key absent from the XML throw instead of being skipped; the same
            // holds for the two removals below.
            preferenceScreen.removePreference(pref!!)
        }

        // Hide "Vibrate on keypress" for hardware which doesn't have a vibrator.
        if (!AudioAndHapticFeedbackManager.instance.hasVibrator()) {
            pref = findPreference<Preference>("vibrate_on")
            preferenceScreen.removePreference(pref!!)
        }

        val resources: Resources = resources

        // Hide "Show popup on keypress" setting when the key preview popup option is disabled.
        if (!resources.getBoolean(R.bool.mocha_config_enable_show_key_preview_popup_option)) {
            pref = findPreference<Preference>("popup_on")
            preferenceScreen.removePreference(pref!!)
        }

        // Fails when the fragment is not attached to an activity.
        requireActivity()
        RichInputMethodManager.getInstance().initialize()
    }

    override fun onCreateRecyclerView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): RecyclerView {
        return super.onCreateRecyclerView(inflater, container, savedInstanceState).apply { applyListStyle() }
    }

    override fun getTitle(): String = resources.getString(R.string.mocha_settings_screen_preferences)

    override fun onSharedPreferenceChanged(preference: SharedPreferences, key: String?) {
        // Cached layouts are cleared only when the switcher already holds a layout set.
        if (key == "numbers_row" && KeyboardSwitcher.instance.keyboardLayoutSet != null) {
            KeyboardLayoutSet.clearKeyboardCache()
        }
        val analytics = AppComponent.component.experiments
        val screen = AnalyticsScreen.keyboardSettings
        // Every changed key is reported as a boolean string, and an absent key reads as false.
        val value = if (preference.getBoolean(key, false)) "true" else "false"
        val event = AnalyticsEvent("ui_button_tapped")
        // A null key, which arrives when preferences are cleared, ends the handler here without
        // tracking, after the cache check above.
        event.putString("name", key ?: return)
        event.putString("screen_name", screen.name)
        // The screen type is added only when the screen has one.
        screen.type?.let { event.putString("screen_type", it) }
        event.putString("extra", value)
        analytics.trackEvent(event)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so changes made while the fragment is stopped are
        // not tracked.
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onStop() {
        super.onStop()
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val analytics = AppComponent.component.experiments
        val screen = AnalyticsScreen.keyboardSettings
        val event = AnalyticsEvent("ui_screen_shown")
        event.putString("name", screen.name)
        screen.type?.let { event.putString("type", it) }
        analytics.trackEvent(event)
    }
}
