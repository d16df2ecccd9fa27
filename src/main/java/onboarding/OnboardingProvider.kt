package onboarding

import app.di.AppComponent
import state.ActivationState

/**
 * Holds the onboarding page choice shared by the whole process; set configuration before
 * onboarding starts.
 */
object OnboardingProvider {
    @JvmField
    var configuration: PageConfiguration = PageConfiguration.DefaultConfiguration()

    @JvmStatic
    val settings: OnboardingScreenCallbacks
        get()  = AppComponent.component.keyboardProvider.get()

    /**
     * A fresh state table on each call, so the keyboard's state is read anew every time.
     */
    @JvmStatic
    fun getLayoutConfig(): ActivationState =
        ActivationState(AppComponent.component.context, AppComponent.component.statisticsProvider.get())

    @JvmStatic
    fun getKeyboardState(): ActivationState = getLayoutConfig()
}
