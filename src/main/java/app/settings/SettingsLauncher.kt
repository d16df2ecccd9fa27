package app.settings

import android.app.Activity
import android.content.Context
import androidx.preference.PreferenceScreen
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsActivity
import utils.ensureMainThread

object SettingsLauncher {
    /**
     * Settable so another activity class can be launched in place of SettingsActivity.
     */
    var settingsActivity: Class<out Activity> = SettingsActivity::class.java

    fun openSettings(context: Context, screen: PreferenceScreen, listener: SettingsCallback?) {
        // Only checks that it runs on the main thread; the screen and listener arguments are not
        // used here.
        ensureMainThread()
    }
}
