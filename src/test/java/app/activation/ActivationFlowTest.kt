/*
 * Walks the activation flow step by step. Each test launches through the entry activity, clicks
 * the visible step's button and checks which fragment is on top next. Setting the keyboard as
 * enabled or selected before launch makes the flow open further along. Pausing and then resuming
 * makes the activity notice states set after launch.
 */
package app.activation

import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import app.activation.ui.ActivationSplashFragment
import app.activation2.ActivationSuccessFragment
import app.activation3.ActivationSwitchFragment
import app.events.ActivityResolver
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.qualeren.keyboard.EntryActivity
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
import onboarding.OnboardingAnalytics
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.ActivationFragment
import start.SystemSettings.enableKeyboard
import start.SystemSettings.selectKeyboard

// Runs under the manifest's Application, which builds the graph and runs the startup actions, as the start
// command does; the keyboard's state is set through Android's input method manager.
@RunWith(RobolectricTestRunner::class)
class ActivationFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs the main looper's pending tasks, so posted work such as fragment transactions has
     * happened before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the app as the launcher does and follows the trampoline to the activation activity. */
    private fun launch(): ActivityController<ActivationActivity> {
        Robolectric.buildActivity(EntryActivity::class.java).setup()
        // Takes the intent the entry activity started. The assertion pins that it targets the
        // activation activity, and the same intent is reused to build that activity.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ActivationActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(ActivationActivity::class.java, next).setup().also { idle() }
    }

    /**
     * The fragment added last is treated as the step on screen.
     */
    private fun top(controller: ActivityController<ActivationActivity>): Fragment =
        controller.get().supportFragmentManager.fragments.last()

    private fun start(controller: ActivityController<ActivationActivity>) {
        (top(controller) as ActivationSplashFragment).binding.button.performClick()
        idle()
    }

    @Test
    fun freshInstallOpensTheSplashWhoseStartLeadsToTheBenefits() {
        val controller = launch()
        assertTrue(top(controller) is ActivationSplashFragment)

        start(controller)

        assertTrue(top(controller) is OnboardingFragment)
        // The splash's start click also records the acceptance flag in the onboarding preferences.
        assertTrue(OnboardingAnalytics(app).preferences.getBoolean("tac_accepted", false))
    }

    @Test
    fun benefitsNextGoesToTheEnableStep() {
        val controller = launch()
        start(controller)

        (top(controller) as OnboardingFragment).binding.button.performClick()
        idle()

        assertTrue(top(controller) is ActivationFragment)
    }

    @Test
    fun enableStepOpensTheSystemSettingsAndMovesOnOnceTheKeyboardIsEnabled() {
        val controller = launch()
        start(controller)
        (top(controller) as OnboardingFragment).binding.button.performClick()
        idle()

        (top(controller) as ActivationFragment).binding.addButton.performClick()
        // The add button must open the system input method settings. The keyboard is then enabled
        // while the activity is away, as the user would do in those settings.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(app).nextStartedActivity.action)
        enableKeyboard()
        // Pausing and resuming is what lets the activity see the new state and move to the switch
        // step.
        controller.pause().resume()
        idle()

        assertTrue(top(controller) is ActivationSwitchFragment)
    }

    @Test
    fun chooseStepMovesOnOnceTheKeyboardIsSelected() {
        // The keyboard is enabled before launch, so the splash's start leads straight to the
        // switch step and skips the enable step.
        enableKeyboard()
        val controller = launch()
        start(controller)
        assertTrue(top(controller) is ActivationSwitchFragment)

        selectKeyboard()
        controller.pause().resume()
        idle()

        assertTrue(top(controller) is ActivationSuccessFragment)
    }

    @Test
    fun successStepEndsInTheMainAppAndOnboardingIsThenFinished() {
        enableKeyboard()
        selectKeyboard()
        val controller = launch()
        start(controller)
        val success = top(controller) as ActivationSuccessFragment
        // The success step focuses its text field on its own.
        assertTrue(success.binding.editText.isFocused)

        success.binding.finishButton.performClick()
        idle()
        assertEquals(MainAppActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(controller.get().isFinishing)
        controller.pause().stop()

        // Once onboarding is finished, the resolver names the main app activity as where the app
        // opens.
        assertEquals(MainAppActivity::class.java, ActivityResolver.activityClass())
    }
}
