package configplugins

import android.app.Application
import app.analytics2.AnalyticsTracker
import app.di.providers.ActivationInitializer
import app.keyboard.support.Action

/** Configures the onboarding pages and their finish button. */
class ConfigPlugin(private val experiments: AnalyticsTracker, private val application: Application) : Action {
    override fun invoke() = ActivationInitializer(application, experiments)()
}
