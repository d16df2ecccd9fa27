/*
 * Runs banner autoscrolling on a main-thread handler. subscribe attaches a page listener and a
 * lifecycle observer; unsubscribe detaches them and cancels pending steps. Steps are therefore
 * scheduled only while subscribed and resumed.
 */
package app.providers

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager2.widget.ViewPager2

class ViewPagerAutoscroll(
    val lifecycle: Lifecycle,
    @JvmField val viewPager: ViewPager2,
    val delayMillis: Long = 3000L
) {
    val handler = Handler(Looper.getMainLooper())
    val pageListener = AutoscrollPageListener(this)
    private val observer = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            handler.postDelayed(ViewRunnable(this@ViewPagerAutoscroll, viewPager.currentItem), delayMillis)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            // Runnables posted to a Handler carry message code 0, so this cancels all pending
            // steps.
            handler.removeMessages(0)
        }
    }

    fun unsubscribe() {
        handler.removeMessages(0)
        lifecycle.removeObserver(observer)
        viewPager.unregisterOnPageChangeCallback(pageListener)
    }

    fun subscribe() {
        unsubscribe()
        // Adding the observer to a lifecycle that is already resumed delivers ON_RESUME
        // immediately, which posts the first step.
        lifecycle.addObserver(observer)
        viewPager.registerOnPageChangeCallback(pageListener)
    }
}
