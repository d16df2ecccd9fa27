/*
 * Moves the activation flow between full-screen fragments in the activity's fragment_container.
 * getCurrentScreen reads the top fragment and maps it to a screen number. Each showScreen method
 * replaces the container's fragment only when that number differs, and the open/show methods are
 * aliases over them.
 */
package app.activation

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.activation.ui.ActivationSplashFragment
import app.activation2.ActivationSuccessFragment
import app.activation3.ActivationSwitchFragment
import app.analytics2.AnalyticsTracker
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
import onboarding.OnboardingFragment
import onboarding.OnboardingProvider
import start.ActivationFragment

/**
 * Activation screen navigation and flow handler.
 */
public class ActivationNavigator(
  val activity: ActivationActivity,
  private val activationExtensions: OnboardingProvider,
  private val analytics: AnalyticsTracker,
) {

  private val fragmentManager: FragmentManager = activity.supportFragmentManager

  /**
   * The last entry in fragments is taken as the visible screen; an empty list or an unlisted
   * fragment type yields 1.
   */
  fun getCurrentScreen(): Int {
    return when (fragmentManager.fragments.lastOrNull()) {
      is ActivationSplashFragment -> 2
      is OnboardingFragment -> 3
      is ActivationFragment -> 4
      is ActivationSwitchFragment -> 5
      is ActivationSuccessFragment -> 6
      else -> 1
    }
  }

  fun showScreenFour() {
    // Without this guard a repeated call would swap in a fresh instance of the same screen and
    // lose its state.
    if (getCurrentScreen() == 4) return
    // commit only schedules the transaction, so fragments and getCurrentScreen show the new screen
    // once it executes; no back-stack entry is added, so Back doesn't step through earlier
    // screens.
    fragmentManager.commit {
      replace(R.id.fragment_container, ActivationFragment())
    }
  }

  fun showScreenSix() {
    if (getCurrentScreen() == 6) return
    fragmentManager.commit {
      replace(R.id.fragment_container, ActivationSuccessFragment())
    }
  }

  fun showScreenFive() {
    if (getCurrentScreen() == 5) return
    fragmentManager.commit {
      replace(R.id.fragment_container, ActivationSwitchFragment())
    }
  }

  /**
   * Shows the splash screen, and does nothing if it is already current.
   */
  fun showScreenTwo() {
    if (getCurrentScreen() == 2) return
    fragmentManager.commit {
      replace(R.id.fragment_container, ActivationSplashFragment())
    }
  }

  /**
   * Shows the benefits screen, and does nothing if it is already current.
   */
  fun showScreenThree() {
    if (getCurrentScreen() == 3) return
    fragmentManager.commit {
      replace(R.id.fragment_container, OnboardingFragment())
    }
  }

  /**
   * Both enable-keyboard entry points lead to screen four, and both completion entry points below
   * lead to screen six.
   */
  fun openEnableKeyboard() = showScreenFour()

  fun showEnableKeyboard() = showScreenFour()

  fun openSelectKeyboard() = showScreenFive()

  fun openDone() = showScreenSix()

  fun showActivationCompleted() = showScreenSix()

  /**
   * Opens the system's keyboard picker, where the user selects this keyboard.
   */
  fun switchKeyboard() = activationExtensions.settings.dismiss()
}
