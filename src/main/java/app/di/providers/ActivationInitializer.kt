package app.di.providers

import android.content.Context
import android.content.Intent
import com.calsara.wrc.keyboard.R
import app.keyboard.support.Action
import app.events.ActivityResolver
import onboarding.BenefitsConfiguration
import onboarding.OnboardingProvider
import onboarding.PageConfiguration
import onboarding.SuccessScreenConfiguration
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsTracker

/**
 * Initializes the onboarding configuration for the application.
 *
 * This class is used to configure the activation flow, including benefit descriptions and
 * success screen behavior. A button tap event is tracked when the finish button is pressed.
 *
 * @param context The application context, necessary for UI interactions.
 * @param tracker Analytics tracker for logging user interactions.
 */
class ActivationInitializer(
  private val context: Context,
  private val tracker: AnalyticsTracker,
) : Action {

  /**
   * Replaces the global onboarding configuration each time it runs, so the last call wins.
   */
  override fun invoke() {
    val pageConfiguration =
      PageConfiguration.DefaultConfiguration(
        benefits = BenefitsConfiguration(),
        successScreenConfiguration =
          SuccessScreenConfiguration(
            finishButtonText = { context.getString(R.string.activation_go_to_main_app) },
            onFinishPressed = { activity ->
              val screen = AnalyticsScreen.allSetup
              tracker.trackEvent(
                AnalyticsEvent("ui_button_tapped").apply {
                  // The event name is fixed, and only these attributes tell this button apart from
                  // others.
                  putString("name", "go_to_main_app")
                  putString("screen_name", screen.name)
                  // The screen_type key is omitted entirely when the screen has no type, rather
                  // than sent as null.
                  screen.type?.let { putString("screen_type", it) }
                },
              )
              activity.finish()
              activity.startActivity(Intent(activity, ActivityResolver.mainActivityClass()))
            },
          ),
      )

    // This must run before onboarding reads the configuration, or onboarding uses whatever was set
    // before.
    OnboardingProvider.configuration = pageConfiguration
  }
}
