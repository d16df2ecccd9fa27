package app.presenters

import android.content.Context
import app.activation.ActivationNavigator
import app.activation2.KeyboardFocusListener
import app.analytics2.AnalyticsTracker
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
import onboarding.OnboardingProvider
import onboarding.PageConfiguration
import state.ActivationState

/**
 * Presenter of the success step: what the screen reads to route by the keyboard's state and to
 * finish the flow.
 */
class ActivationSuccessPresenter(
    val analytics: AnalyticsTracker,
    val navigator: ActivationNavigator,
    val stateTable: ActivationState,
    val context: Context,
    private val activationExtensions: OnboardingProvider,
    val activity: ActivationActivity,
) {
    lateinit var view: KeyboardFocusListener

    /**
     * The default input method when the screen last looked; null before the first resume.
     */
    var keyboardInfo: String? = null

    val configuration: PageConfiguration
        get() = activationExtensions.configuration
}
