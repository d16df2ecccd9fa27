/*
 * Checks that the app-wide tracker delivers events and user properties to listeners only through
 * the main handler. It also checks that the first-open event and the user id are kept per install
 * across trackers.
 */
package app.analytics3

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The app graph (AnalyticsFactory, id 0) builds the tracker from these same parts.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultAnalyticsTest {

    /**
     * Builds a fresh tracker on each call. Because each one is built over the same application,
     * they share the same stored state.
     */
    private fun tracker(app: Application) = DefaultAnalytics(
        app, AnalyticsLazyLogger(app), DefaultEventsSender(app), tracking.AppLifecycleObserverProvider().get(),
        analytics.LoggingAnalyticsListenerProvider().get(), Handler(Looper.getMainLooper()),
    )

    @Test
    fun screenEventAndStartPropertiesReachTheListenersOnTheHandler() {
        val app = RuntimeEnvironment.getApplication()
        val events = mutableListOf<String>()
        val properties = mutableMapOf<String, String?>()
        val listener = object : AnalyticsTracker.AnalyticsListener {
            override fun onEvent(event: AnalyticsEvent) { events += event.name }
            override fun onUserProperty(name: String, value: String?) { properties[name] = value }
            override fun onError(e: Throwable) {}
        }
        val analytics = tracker(app)
        analytics.addListener(listener)
        analytics.trackEvent(AnalyticsEvent.forScreenShown(AnalyticsScreen.appThemes))
        // Nothing reaches the listener until the handler's posted work runs.
        assertTrue(events.isEmpty())

        // Idling runs the posted work: the first-open event and the start properties go out, and
        // the screen event ends up last.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.contains("our_app_first_open"))
        assertEquals("ui_screen_shown", events.last())
        assertEquals("2.3", properties["analytics_version"])
        assertNotNull(properties["user_id"])

        // The first-open event goes out once per install; the user id stays.
        events.clear()
        // A second tracker over the same application acts as a later start. Its listener sees no
        // first-open event, and it reads back the user id the first tracker reported.
        val again = tracker(app)
        again.addListener(listener)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!events.contains("our_app_first_open"))
        assertEquals(properties["user_id"], again.getUserProperty("user_id"))
    }
}
