package app.analytics3

import android.content.Context
import android.content.SharedPreferences
import app.keyboard.support.PreferencesHelper

class DefaultEventsSender(private val context: Context) {
    /**
     * Stored in its own named preferences file, separate from the keyboard's default preferences.
     */
    private val prefs: SharedPreferences =
        PreferencesHelper.getNamedPreferencesDefault(context, "AnalyticsDefaultEventsSender")
}
