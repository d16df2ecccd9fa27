package app.lifecycle

import android.os.Looper
import app.activation.OnBoardingPreferences
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import androidx.startup.InitializationProvider
import app.di.AppComponent
import com.calsara.keyboard.features.mainApp.MainAppActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.ActivationState
import java.time.Duration

// Runs under the manifest's Application: the process lifecycle that the manifest's startup provider
// starts reaches the app's tracker through the lifecycle observer that the tracker adds.
@RunWith(RobolectricTestRunner::class)
class AppForegroundTest {

    @Test
    fun theAppsLaunchBackgroundAndReturnAreTracked() {
        val app = RuntimeEnvironment.getApplication()
        OnBoardingPreferences(app).prefs.edit().putBoolean(ActivationState.FINISHED, true).commit()
        val events = mutableListOf<String>()
        AppComponent.component.experiments.addListener(object : AnalyticsTracker.AnalyticsListener {
            override fun onEvent(event: AnalyticsEvent) { if (event.name.startsWith("our_app_") && event.name != "our_app_first_open") events += event.name }
            override fun onUserProperty(name: String, value: String?) {}
            override fun onError(e: Throwable) {}
        })
        // Created from its manifest entry, as Android creates it at the process's start (Robolectric doesn't).
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
        val main = Robolectric.buildActivity(MainAppActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        main.pause().stop()
        // The process lifecycle reports the stop a moment after the last activity stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("our_app_launch", "our_app_background", "our_app_foreground"), events)
    }
}
