package onboarding

import app.activation.ActivationNavigator
import app.analytics2.AnalyticsTracker
import app.keyboard.support.LinkLauncher

/**
 * Presenter of the benefits screen; its next button (screens.ClickHandler) reads the tracker and
 * the navigator.
 */
class OnboardingPresenter(
    val linkLauncher: LinkLauncher,
    private val activationExtensions: OnboardingProvider,
    val tracker: AnalyticsTracker,
    val navigator: ActivationNavigator,
) {
    /**
     * The benefits screen belongs to the default pages, so another configuration fails the cast.
     */
    val benefits: BenefitsConfiguration
        get() = (activationExtensions.configuration as PageConfiguration.DefaultConfiguration).benefits
}
