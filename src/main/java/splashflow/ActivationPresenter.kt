package splashflow

import app.activation.ActivationNavigator
import app.activation.ui.ActivationView
import app.analytics2.AnalyticsTracker
import onboarding.OnboardingAnalytics
import state.ActivationState

/**
 * Presenter of the splash screen: once the terms are accepted it moves on to the step that fits
 * the keyboard's state.
 */
class ActivationPresenter(
    val stateTable: ActivationState,
    val navigator: ActivationNavigator,
    val preferencesHolder: OnboardingAnalytics,
    val analytics: AnalyticsTracker,
) {
    lateinit var view: ActivationView

    /**
     * A selected keyboard goes straight to the success step and an enabled one to the choose step;
     * otherwise the benefits come first.
     */
    fun proceed() {
        when {
            stateTable.isKeyboardSelected() -> navigator.openDone()
            stateTable.isKeyboardEnabled() -> navigator.openSelectKeyboard()
            else -> navigator.showScreenThree()
        }
    }
}
