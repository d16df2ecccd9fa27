package app.analytics3

import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics2.AnalyticsTracker
import com.qualeren.keyboard.framework.analytics.internal.LifecycleTrackingObserver

/**
 * Reports the app's launch, foreground and background to a tracker, from the process lifecycle.
 * observe must run on the main thread.
 */
class AppLifecycleObserver {
    fun observe(tracker: AnalyticsTracker) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleTrackingObserver(tracker))
    }
}
