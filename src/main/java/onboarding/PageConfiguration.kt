/*
 * Chooses between the built-in pages, set up by benefits and success-screen settings, and a
 * caller-given Activity class.
 */
package onboarding

import android.app.Activity

sealed class PageConfiguration {
    data class DefaultConfiguration(
        val benefits: BenefitsConfiguration = BenefitsConfiguration(),
        val successScreenConfiguration: SuccessScreenConfiguration = SuccessScreenConfiguration()
    ) : PageConfiguration()

    data class CustomConfiguration(val activity: Class<out Activity>) : PageConfiguration()
}
