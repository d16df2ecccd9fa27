/*
 * Starts the real application under Robolectric and checks three things: what its onCreate leaves
 * behind, how the launcher routes a user who finished onboarding, and how the crash-handler
 * content provider behaves. The first test reads static holders filled at startup: the SDK's sync
 * component, the app graph shared with the keyboard UI under another name, and the activity and
 * plugin factory that the startup actions set. The second writes the onboarding flag, lets
 * EntryActivity start its next activity, then builds MainAppActivity from that very intent. The
 * third swaps the process-wide default uncaught-exception handler and restores it in finally, so
 * later tests keep the previous one.
 */
package com.calsara.keyboard

import android.os.Looper
import app.activation.OnBoardingPreferences
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.di.AppComponent
import app.di2.ComponentModule
import app.events.PluginsConfigHolder
import app.providers.HomeFragment
import app.settings.SettingsLauncher
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.qualeren.keyboard.EntryActivity
import com.qualeren.keyboard.framework.UncaughtExceptionHandlerProvider
import com.qualeren.sdk.internal.DiComponents
import notifications.ActivationNotificationsExtensions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.ActivationState
import app.keyboard.ui.AppComponent as MochaComponent

// Runs under the manifest's Application, as Android starts the app.
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Robolectric has already created this application and run its onCreate before each test body
     * starts.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun onCreateStartsTheSdkPublishesTheGraphAndRunsTheStartupActions() {
        assertTrue(app is CalsaraApplication)
        assertNotNull(DiComponents.syncComponent)
        // MochaComponent is the keyboard UI's AppComponent, imported under an alias; assertSame
        // shows that both names hold one instance rather than two graphs.
        assertSame(AppComponent.component, MochaComponent.privateInstance)
        assertTrue(ComponentModule.initialized)
        // Startup actions: the main app is the activity after onboarding; the reminders have their component.
        assertEquals(MainAppActivity::class.java, SettingsLauncher.settingsActivity)
        assertTrue(ActivationNotificationsExtensions.initialized)
        assertSame(ComponentsFactory.instance, PluginsConfigHolder.defaultConfigFactory)
    }

    @Test
    fun theLauncherOpensTheMainAppOnItsHomeOnceOnboardingIsFinished() {
        // commit writes the flag synchronously, unlike apply, so EntryActivity reads the finished
        // state when it is built just below.
        OnBoardingPreferences(app).prefs.edit().putBoolean(ActivationState.FINISHED, true).commit()

        val entry = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        // nextStartedActivity pops the intent that EntryActivity started; the same intent is then
        // used to launch the main activity.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainAppActivity::class.java.name, next.component!!.className)
        assertTrue(entry.isFinishing)

        val main = Robolectric.buildActivity(MainAppActivity::class.java, next).setup().get()
        // Draining the main looper runs posted work, such as a fragment transaction, before the
        // current fragment is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.getCurrentFragment() is HomeFragment)
    }

    @Test
    fun theCrashHandlerProviderReportsAnUncaughtExceptionThenHandsItOn() {
        val handedOn = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // This handler records what reaches it, so the final assertion can show that the
        // provider's handler passes the error on.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn += e }
        val reported = mutableListOf<Throwable>()
        // The listener keeps only errors reported to the experiments tracker; events and user
        // properties are ignored.
        AppComponent.component.experiments.addListener(object : AnalyticsTracker.AnalyticsListener {
            override fun onEvent(event: AnalyticsEvent) {}
            override fun onUserProperty(name: String, value: String?) {}
            override fun onError(e: Throwable) { reported += e }
        })
        val error = IllegalStateException("crash")
        try {
            // Created from its manifest entry, as Android creates it before the Application's onCreate.
            Robolectric.buildContentProvider(UncaughtExceptionHandlerProvider::class.java).create()
            // Calling the handler now installed directly, on the test thread, exercises the
            // provider's handler without a real crash.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), error)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }

        // Each list must hold exactly this one error: it was reported once and handed on once.
        assertEquals(listOf(error), reported)
        assertEquals(listOf(error), handedOn)
    }
}
