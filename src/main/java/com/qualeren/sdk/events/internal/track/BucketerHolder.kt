/*
 * Exposes one shared EventBucketer as a plain function from stored events to buckets.
 */
package com.qualeren.sdk.events.internal.track

import com.qualeren.sdk.events.internal.data.StoredEvent

internal object BucketerHolder {
    val bucketer: (List<StoredEvent>) -> List<EventBucket> = EventBucketer()
}
