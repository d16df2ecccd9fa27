package plugins

import android.app.Application
import app.analytics2.AnalyticsTracker
import app.di.providers.MainAppClassRegistrar
import app.di.providers.MainAppIntentInitializer
import app.keyboard.support.Action
import app.keyboard.ui.AppComponent
import app.keyboard.ui.MochaCampaignId

/*
 * The startup plugins that the Application runs once, in no set order. Each runs the startup actions
 * of the tree that its name and arguments stand for; a plugin for which the tree holds no action runs
 * nothing.
 */

/** Makes the main app the default settings activity. */
class DefaultsPlugin : Action {
    override fun invoke() = MainAppClassRegistrar()()
}

/** The tree holds no preload action. */
class PreloadPlugin : Action {
    override fun invoke() = Unit
}

/** The tree holds no warm-up action. */
class WarmupPlugin : Action {
    override fun invoke() = Unit
}

/** The tree holds no environment action. */
class EnvironmentPlugin : Action {
    override fun invoke() = Unit
}

/** Opens the main app from the keyboard's sticker panel. */
class ApplicationPlugin(private val application: Application) : Action {
    override fun invoke() = MainAppIntentInitializer(application)()
}

/** The tree holds no startup action that it can run (StartupTask's initializer is missing). */
class StartupPlugin : Action {
    override fun invoke() = Unit
}

/** The tree holds no experiments action. */
class ExperimentsPlugin(private val application: Application, private val experiments: AnalyticsTracker) : Action {
    override fun invoke() = Unit
}

/** The plugins' bindings, read from the graph that the Application has published. */
object ExperimentsModule {
    @JvmStatic
    fun provideExperiments(): AnalyticsTracker = AppComponent.privateInstance.experiments
}

object CampaignModule {
    @JvmStatic
    fun provideCampaignId(): MochaCampaignId = AppComponent.privateInstance.campaignId
}
