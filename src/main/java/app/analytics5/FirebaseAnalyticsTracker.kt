/*
 * Forwards analytics events and user properties from an AnalyticsTracker to Firebase Analytics.
 * Construction initializes Firebase through FirebaseInitializer, but nothing is forwarded until
 * invoke() registers this object as a listener on the tracker; from then on onEvent and
 * onUserProperty are the entry points. Each event's params are copied into a Bundle by runtime
 * type, logged, and then sent under the event's name.
 */
package app.analytics5

import android.content.Context
import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.keyboard.support.Action
import app.keyboard.support.AppLog
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger
import startup.FirebaseInitializer

class FirebaseAnalyticsTracker(
    private val service: AnalyticsTracker,
    context: Context
) : Action, AnalyticsTracker.AnalyticsListener {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    init {
        FirebaseInitializer.initialize(context)
    }

    override fun onEvent(event: AnalyticsEvent) {
        val bundledParams = Bundle()

        // Only String, Int, Long, Float and Boolean values are copied; any other value is skipped
        // with a debug log and the event is still sent, so params mapping "count" to 3 and "ratio"
        // to 0.5 (a Double) send only count.
        event.params.forEach { (key, value) ->
            when (value) {
                is String -> bundledParams.putString(key, value)
                is Int -> bundledParams.putInt(key, value)
                is Long -> bundledParams.putLong(key, value)
                is Float -> bundledParams.putFloat(key, value)
                is Boolean -> bundledParams.putBoolean(key, value)
                else -> AppLog.debug("Invalid analytics $key value type")
            }
        }

        Logger.getInstance().log("FirebaseAnalytics sendEvent: ${event.name}, $bundledParams")
        firebaseAnalytics.logEvent(event.name, bundledParams)
    }

    override fun onUserProperty(name: String, value: String?) {
        // The "user_id" name goes to setUserId instead of becoming a user property, and unlike
        // other properties it is not written to the Logger.
        if (name == "user_id") {
            firebaseAnalytics.setUserId(value)
        } else {
            Logger.getInstance().log("FirebaseAnalytics setUserProperty: '$name' -> '$value'")
            firebaseAnalytics.setUserProperty(name, value)
        }
    }

    override fun invoke() {
        service.addListener(this)
    }

    /**
     * Errors delivered to this listener are ignored.
     */
    override fun onError(e: Throwable) {}
}
