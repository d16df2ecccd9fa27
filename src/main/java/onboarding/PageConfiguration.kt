package onboarding

import android.app.Activity

/**
 * Either the built-in benefits and success pages with their settings, or a whole activity that
 * replaces them.
 */
sealed class PageConfiguration {
    data class Default(
        val benefits: BenefitsConfiguration = BenefitsConfiguration(),
        val success: SuccessScreenConfiguration = SuccessScreenConfiguration()
    ) : PageConfiguration()

    data class Custom(val activity: Class<out Activity>) : PageConfiguration()
}
