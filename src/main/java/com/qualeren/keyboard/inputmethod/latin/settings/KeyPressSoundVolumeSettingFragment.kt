/*
 * Shows the keypress sound volume as a list of whole percentages, while preferences store it as a
 * fraction. Reading the saved and default values multiplies by 100 and truncates, and playing or
 * saving a choice divides by 100. Choosing an option plays the standard keypress effect at that
 * volume. Saving first sends a button-tapped analytics event and then writes the fraction. A
 * screen-shown event is sent once the view exists.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import app.analytics2.AnalyticsScreen
import app.analytics2.Event
import app.di.AppComponent
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.utils.ResourceUtils

class KeyPressSoundVolumeSettingFragment : RadioListFragment<Int>() {

    override fun getValuePatternResId(): Int {
        return R.string.mocha_settings_per_cent_value_pattern
    }

    override fun getOptions(): List<Int> {
        return context?.resources?.getIntArray(R.array.mocha_setting_keypress_sound_volume)?.toList() as ArrayList<Int>
    }

    override fun getTitle(): String {
        return requireContext().getString(R.string.mocha_prefs_keypress_sound_volume_settings)
    }

    override fun getSavedValue(): Int {
        val resources = context?.resources
        // The stored fraction is scaled and truncated toward zero, so 0.5 gives 50 and 0.333 gives
        // 33.
        return (Settings.readKeypressSoundVolume(preferenceManager.sharedPreferences, resources) * 100).toInt()
    }

    /**
     * The default is looked up in a resource array by Settings.keyPressVolumeKey, parsed as a
     * float and scaled the same way as the saved value, so the save action can compare it with a
     * chosen percentage.
     */
    override fun getDefaultValue(): Int {
        return (ResourceUtils.findByKey(
            resources,
            R.array.mocha_keypress_volumes,
            Settings.keyPressVolumeKey).toFloat() * 100).toInt()
    }

    override fun getFeedbackAction(): (value: Int) -> Unit {
        return { value ->
            (context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                .playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, value / 100.0f)
        }
    }

    override fun getSaveAction(): (value: Int) -> Unit {
        return { value ->

            val buttonName =
                if (value == getDefaultValue()) "System Default"
                else value.toString()
            val fragmentScreenName = AnalyticsScreen.settingsAdvancedSoundVolume
            val event = Event("ui_button_tapped")
            event.putString("name", buttonName)
            event.putString("screen_name", fragmentScreenName.name)
            fragmentScreenName.type?.let { event.putString("screen_type", it) }
            AppComponent.component.experiments.trackEvent(event)

            // Stored as a fraction, the inverse of the scaling in getSavedValue; for example, 70
            // is saved as 0.7f. apply() writes to disk asynchronously.
            preferenceManager.sharedPreferences!!
                .edit()
                .putFloat("pref_keypress_sound_volume", value / 100.0f)
                .apply()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentScreenName = AnalyticsScreen.settingsAdvancedSoundVolume
        val event = Event("ui_screen_shown")
        event.putString("name", fragmentScreenName.name)
        fragmentScreenName.type?.let { event.putString("type", it) }
        AppComponent.component.experiments.trackEvent(event)
    }
}
