package resultflow

import app.activation.ActivationNavigator
import app.activation.OnBoardingPreferences
import app.analytics2.AnalyticsTracker
import onboarding.OnboardingProvider
import state.ActivationState

/**
 * Presenter of the activation activity and of its choose-keyboard step: opens the first step when
 * the activity starts empty, and records the flow as finished when the activity stops on its last
 * step.
 */
class ActivationFlowPresenter(
    val preferences: OnBoardingPreferences,
    val analytics: AnalyticsTracker,
    val activationExtensions: OnboardingProvider,
    val navigator: ActivationNavigator,
) {
    fun onStart() {
        // A restored activity already holds its step; only an empty container gets the splash.
        if (navigator.getCurrentScreen() == 1) navigator.showScreenTwo()
    }

    fun onStop() {
        if (navigator.getCurrentScreen() == 6) {
            preferences.prefs.edit().putBoolean(ActivationState.FINISHED, true).apply()
        }
    }
}
