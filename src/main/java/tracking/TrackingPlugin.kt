package tracking

import android.app.Application
import app.analytics2.AnalyticsTracker
import app.analytics5.FirebaseAnalyticsTracker
import app.config.ServiceSpec
import app.di.providers.ActivityTrackingEnabler
import app.events2.EventPassThrough
import app.keyboard.support.Action
import app.logs.LogsFeature
import app.tracing.TracingFeatureFactory
import config.Config
import events.IdentityTransformer

/**
 * Sends the app's analytics to Firebase, turns activity tracking on and starts the logs and tracing
 * features. Their intakes' addresses are the settings calsara.url.logs and calsara.url.spans.
 */
class TrackingPlugin(private val application: Application, private val experiments: AnalyticsTracker) : Action {
    override fun invoke() {
        FirebaseAnalyticsTracker(experiments, application)()
        ActivityTrackingEnabler()()
        LogsFeature.initialize(application, Config.Options.Logs("", IdentityTransformer()))
        TracingFeatureFactory.initialize(application, ServiceSpec.Config.ExtendedConfig("", EventPassThrough()))
    }
}
