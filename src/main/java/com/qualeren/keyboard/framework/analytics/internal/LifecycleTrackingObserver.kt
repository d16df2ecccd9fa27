/*
 * Turns the observed owner's lifecycle into three analytics events. The first resume counts as a
 * launch, each later resume as a foreground, and each stop as a background.
 */
package com.qualeren.keyboard.framework.analytics.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

class LifecycleTrackingObserver(private val tracker: AnalyticsTracker) : LifecycleEventObserver {
    /**
     * This is kept per instance, so a newly created observer reports a launch again on its first
     * resume.
     */
    private var firstResume = true

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (firstResume) {
                    firstResume = false
                    tracker.trackEvent(
                        AnalyticsEvent("our_app_launch")
                    )
                } else {
                    tracker.trackEvent(
                        AnalyticsEvent("our_app_foreground")
                    )
                }
            }
            Lifecycle.Event.ON_STOP -> tracker.trackEvent(
                AnalyticsEvent("our_app_background")
            )
            else -> { /* Do nothing. */
            }
        }
    }
}
