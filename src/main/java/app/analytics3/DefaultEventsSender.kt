/*
 * Holds the SharedPreferences named AnalyticsDefaultEventsSender, which PreferencesHelper supplies
 * once, when the object is built.
 */
package app.analytics3

import android.content.Context
import android.content.SharedPreferences
import app.keyboard.support.PreferencesHelper

class DefaultEventsSender(val context: Context) {
    val prefs: SharedPreferences =
        PreferencesHelper.getNamedPreferencesDefault(context, "AnalyticsDefaultEventsSender")
}
