package app.activation

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.activation.done.ActivationScreenFive
import app.activation.picker.ActivationScreenFour
import app.activation.settings.ActivationScreenThree
import app.activation.ui.ActivationSplashFragment
import app.activation2.ActivationSuccessFragment
import app.analytics2.AnalyticsTracker
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
import onboarding.OnboardingProvider

/**
 * Activation screen navigation and flow handler.
 */
public class ActivationNavigator(
  private val activity: ActivationActivity,
  activationExtensions: OnboardingProvider,
  private val analytics: AnalyticsTracker,
) {

  private val fragmentManager: FragmentManager = activity.supportFragmentManager

  fun getCurrentScreen(): Int {
    // The topmost fragment decides the step, and an empty back stack or an unknown fragment counts
    // as screen 1.
    return when (fragmentManager.fragments.lastOrNull()) {
      is ActivationSplashFragment -> 2
      is ActivationScreenThree -> 3
      is ActivationScreenFour -> 4
      is ActivationScreenFive -> 5
      is ActivationSuccessFragment -> 6
      else -> 1
    }
  }

  fun showScreenFour() {
    // Skips the replace when this screen is already on top, so repeated calls don't stack a
    // duplicate transaction.
    if (getCurrentScreen() == 4) return
    fragmentManager.commit {
      replace(R.id.fragment_container, ActivationScreenFour())
    }
  }

  /**
   * Shows the success screen, and does nothing if it is already current.
   */
  fun showScreenSix() {
    if (getCurrentScreen() == 6) return
    fragmentManager.commit {
      replace(R.id.fragment_container, ActivationSuccessFragment())
    }
  }

  /**
   * Shows screen five, and does nothing if it is already current.
   */
  fun showScreenFive() {
    if (getCurrentScreen() == 5) return
    fragmentManager.commit {
      replace(R.id.fragment_container, ActivationScreenFive())
    }
  }
}
