/*
 * Builds the advanced settings screen from XML, backed by the preferences file that
 * PreferencesHelper names. Creation drops the vibration duration entry on hardware with no
 * vibrator. It then fills value summaries for three keys and shows the duration and volume entries
 * only when vibration and sound are on. Each later preference change runs the same summary and
 * visibility updates, so the screen tracks edits made in the sub-screens. The finished screen is
 * then handed to SettingsLauncher.openSettings.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import androidx.recyclerview.widget.RecyclerView
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.AudioAndHapticFeedbackManager
import app.settings.SettingsLauncher
import app.keyboard.support.PreferencesHelper

class AdvancedSettingsFragment : SubScreenFragment(), Titled {
    /**
     * Keys whose summary shows the stored value; updateSummary formats each one.
     */
    private val summaryPrefKeys = listOf(
            "pref_vibration_duration_settings",
            "pref_keypress_sound_volume",
            "pref_key_longpress_timeout"
    )

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Set before inflation so the inflated preferences read and write this file and not the
        // default one.
        preferenceManager.sharedPreferencesName = PreferencesHelper.getPreferencesName()
        addPreferencesFromResource(R.xml.mocha_prefs_screen_advanced)

        if (!AudioAndHapticFeedbackManager.instance.hasVibrator()) {
            val screen: PreferenceScreen = preferenceScreen
            screen.findPreference<Preference>("pref_vibration_duration_settings")?.let {
                screen.removePreference(it)
            }
        }
        // Runs after the removal above, so for a removed key findPreference returns null and that
        // summary is skipped.
        for (key: String in summaryPrefKeys) updateSummary(getSharedPreferences(), key)
        updatePreferenceStates()

        SettingsLauncher.openSettings(requireActivity(), preferenceScreen, null)
    }

    override fun onCreateRecyclerView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): RecyclerView {
        return super.onCreateRecyclerView(inflater, container, savedInstanceState).apply {
            applyListStyle()
        }
    }

    private fun updatePreferenceStates() {
        // Read again on every change, so toggling vibration shows or hides the duration entry at
        // once.
        val vibrationEnabled = Settings.readVibrationEnabled(getSharedPreferences(), resources)
        preferenceScreen.findPreference<Preference>("pref_vibration_duration_settings")?.let {
            it.isVisible = vibrationEnabled
        }

        // Falls back to the resource default when sound_on has never been stored.
        val soundEnabled = getSharedPreferences().getBoolean(
                "sound_on", resources.getBoolean(R.bool.mocha_config_default_sound_enabled))
        preferenceScreen.findPreference<Preference>("pref_keypress_sound_volume")?.let {
            it.isVisible = soundEnabled
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun updateSummary(prefs: SharedPreferences?, key: CharSequence) {
        // Stays as the system-default text for a negative reading or for a key other than the
        // three handled here.
        var stringValue = resources.getString(R.string.mocha_settings_system_default)
        if ((key == "pref_vibration_duration_settings")) {
            val milliseconds = Settings.readKeypressVibrationDuration(prefs, resources)
            if (milliseconds >= 0) stringValue = resources.getString(
                    R.string.mocha_abbreviation_unit_milliseconds, milliseconds.toString())
        } else if ((key == "pref_keypress_sound_volume")) {
            // The volume is a fraction: 0.5 gives 50 and a percent label, while -1.0 gives -100
            // and keeps the system-default text.
            val percent = (100 * Settings.readKeypressSoundVolume(prefs, resources)).toInt()
            if (percent >= 0) stringValue = resources.getString(R.string.mocha_settings_per_cent_value_pattern, percent)
        } else if ((key == "pref_key_longpress_timeout")) {
            val milliseconds = Settings.readKeyLongpressTimeout(prefs, resources)
            // Unlike the two branches above, the timeout is always formatted, with no negative
            // check.
            stringValue = resources.getString(R.string.mocha_abbreviation_unit_milliseconds, milliseconds.toString())
        }
        preferenceScreen.findPreference<Preference>(key)?.let {
            it.summary = stringValue
        }
    }

    override fun getTitle(): String = resources.getString(R.string.mocha_settings_screen_advanced)

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
        // A null key becomes empty, which matches none of the three branches.
        updateSummary(prefs, key.orEmpty())
        updatePreferenceStates()
    }
}
