/*
 * Turns activity lifecycle calls into app-wide foreground, background, visible and hidden events
 * for a ForegroundCallbacks receiver. Two counters track how many activities are resumed and
 * started. The atomic flags make each transition report once, even when one activity pauses while
 * another resumes. Hidden is reported only when the app is already marked backgrounded.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

// Counts resumed and started activities to tell when the app enters or leaves the foreground.
class ForegroundTracker(val callbacks: ForegroundCallbacks) : Application.ActivityLifecycleCallbacks {
    val resumedCount = AtomicInteger(0)
    val startedCount = AtomicInteger(0)
    /**
     * Starts true, so the first resume reports onForeground.
     */
    val backgrounded = AtomicBoolean(true)
    val notStartedYet = AtomicBoolean(true)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
        // Only the drop to zero with the flag still false reports background. getAndSet flips the
        // flag, so a repeated zero reports nothing.
        if (resumedCount.decrementAndGet() == 0 && !backgrounded.getAndSet(true)) {
            callbacks.onBackground()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (resumedCount.incrementAndGet() == 1 && backgrounded.getAndSet(false)) {
            callbacks.onForeground()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        if (startedCount.incrementAndGet() == 1 && notStartedYet.getAndSet(false)) {
            callbacks.onVisible()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount.decrementAndGet() == 0 && backgrounded.get()) {
            callbacks.onHidden()
            // Re-arming here lets the next first start report onVisible again.
            notStartedYet.set(true)
        }
    }

    interface ForegroundCallbacks {
        fun onForeground()
        fun onBackground()

        fun onVisible()
        fun onHidden()
    }
}
