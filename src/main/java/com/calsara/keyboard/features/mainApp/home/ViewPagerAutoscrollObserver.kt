/*
 * Runs a view pager's autoscroll only while its lifecycle is started. On start it clears pending
 * messages and posts a ViewRunnable for the current page after delayMillis; on stop it clears them
 * so nothing fires while stopped.
 */
package com.calsara.keyboard.features.mainApp.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.LifecycleObserver as h_2
import app.providers.ViewPagerAutoscroll
import app.providers.ViewRunnable

class ViewPagerAutoscrollObserver(val autoscroll: ViewPagerAutoscroll): h_2 {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        autoscroll.handler.apply {
            removeMessages(0)
            postDelayed(ViewRunnable(autoscroll, autoscroll.viewPager.currentItem), autoscroll.delayMillis)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        autoscroll.handler.removeMessages(0)
    }
}
