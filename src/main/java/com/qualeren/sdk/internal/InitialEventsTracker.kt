/*
 * Invoking it cancels legacy work, tracks initial events, then starts tracking, in that order.
 */
package com.qualeren.sdk.internal

import com.qualeren.sdk.events.MochaEventsSdk

internal class InitialEventsTracker(
    private val sdk: MochaEventsSdk,
) {
    operator fun invoke() {
        sdk.cancelLegacyWork()
        sdk.trackInitialEvents()
        sdk.startEventTracking()
    }
}
