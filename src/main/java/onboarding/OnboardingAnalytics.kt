package onboarding

import android.content.Context
import android.content.SharedPreferences

/**
 * The onboarding flags that outlive the activation screens, such as "tac_accepted".
 */
class OnboardingAnalytics(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("onboarding", Context.MODE_PRIVATE)
}
