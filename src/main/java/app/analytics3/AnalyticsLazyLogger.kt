/*
 * Sets a user property only when the tracker has none yet, calling value lazily; analytics is
 * lateinit and must be assigned first.
 */
package app.analytics3

import android.content.Context
import app.analytics2.AnalyticsTracker

class AnalyticsLazyLogger(val context: Context) {
    lateinit var analytics: AnalyticsTracker

    fun logIfAbsent(propertyName: String, value: () -> String) {
        if (analytics.getUserProperty(propertyName) == null) {
            analytics.setUserProperty(propertyName, value())
        }
    }
}
