package onboarding

import app.di.AppComponent
import state.StateTable

/**
 * Holds the onboarding page choice shared by the whole process; set configuration before
 * onboarding starts.
 */
object OnboardingProvider {
    @JvmField
    var configuration: PageConfiguration = PageConfiguration.Default()

    @JvmStatic
    val settings: OnboardingScreenCallbacks
        get()  = AppComponent.component.keyboardProvider().get()

    @JvmStatic
    val dialog: StateTable
        get()  = StateTable(AppComponent.component.context(), AppComponent.component.statisticsProvider().get())
}
