package onboarding

import android.app.Activity

/**
 * Hooks the onboarding screens call to leave onboarding.
 */
interface OnboardingScreenCallbacks {
    /**
     * onFinish, when given, is meant to run once the success screen is done.
     */
    fun showSuccessScreen(activity: Activity, onFinish: (() -> Unit)?)
    fun dismiss()
}
