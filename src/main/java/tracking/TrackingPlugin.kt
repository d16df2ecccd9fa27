package tracking

import android.app.Application
import app.analytics2.AnalyticsTracker
import app.analytics5.FirebaseAnalyticsTracker
import app.di.providers.ActivityTrackingEnabler
import app.keyboard.support.Action

/** Sends the app's analytics to Firebase and turns activity tracking on. */
class TrackingPlugin(private val application: Application, private val experiments: AnalyticsTracker) : Action {
    override fun invoke() {
        FirebaseAnalyticsTracker(experiments, application)()
        ActivityTrackingEnabler()()
    }
}
