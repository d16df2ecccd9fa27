package app.events

import android.app.Activity
import app.settings.SettingsLauncher
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
import onboarding.OnboardingProvider
import onboarding.PageConfiguration

object ActivityResolver {
    /**
     * Returns the activity class used for onboarding/settings handoff.
     */
    fun activityClass(): Class<out Activity>? {
        // Once onboarding is activated, the settings activity wins whatever the page configuration
        // is.
        return if (OnboardingProvider.getLayoutConfig().isActivated()) {
            SettingsLauncher.settingsActivity
        } else {
            val configuration = OnboardingProvider.configuration
            // A custom onboarding configuration yields null, so callers must handle having no
            // activity to launch.
            if (configuration is PageConfiguration.CustomConfiguration) {
                null
            } else {
                ActivationActivity::class.java
            }
        }
    }

    /**
     * Returns the main activity, the one that takes over once onboarding is done.
     */
    fun mainActivityClass(): Class<out Activity> = SettingsLauncher.settingsActivity
}
