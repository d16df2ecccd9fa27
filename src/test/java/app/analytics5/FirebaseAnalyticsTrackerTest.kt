package app.analytics5

import android.os.Looper
import android.view.View
import app.activation.OnBoardingPreferences
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.calsara.wrc.keyboard.R
import com.qualeren.sdk.Brand
import com.qualeren.sdk.MochaLink
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.SdkTestEnvironment.waitUntil
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.ActivationState
import timber.log.Timber

// Runs under the manifest's Application, whose tracking plugin hands the app's events to Firebase.
// Firebase's measurement service doesn't run under Robolectric: the test reads the line that
// FirebaseAnalyticsTracker writes as it hands each event to FirebaseAnalytics.logEvent.
@RunWith(RobolectricTestRunner::class)
class FirebaseAnalyticsTrackerTest {

    @Test
    fun screenAndButtonEventsOfTheAppAndTheSdkReachFirebaseAnalytics() {
        val app = RuntimeEnvironment.getApplication()
        OnBoardingPreferences(app).prefs.edit().putBoolean(ActivationState.FINISHED, true).commit()
        val sent = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (message.startsWith("FirebaseAnalytics sendEvent: ")) sent += message.removePrefix("FirebaseAnalytics sendEvent: ")
            }
        }
        Timber.plant(tree)
        try {
            val main = Robolectric.buildActivity(MainAppActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            main.findViewById<View>(R.id.themesButton)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // A click in the SDK's suggestions reaches the app's tracker, and Firebase, as a button event.
            MochaSdk.Analytics().onClick(Brand("b1", "web", 0.0, "Nike", "Nike", MochaLink("https://nike.example/"), null, null, 1, null, null, null))
            waitUntil { sent.any { "name=brandSuggestion" in it } }
        } finally {
            Timber.uproot(tree)
        }

        // The project's values let the tracking plugin initialize Firebase.
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        assertTrue(sent.toString(), sent.contains("ui_screen_shown, Bundle[{name=app_home}]"))
        assertTrue(sent.toString(), sent.any { it.startsWith("ui_button_tapped, ") && "name=themes" in it && "screen_name=app_home" in it })
    }
}
