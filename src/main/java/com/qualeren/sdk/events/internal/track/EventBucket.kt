/*
 * Base for all bucket kinds: the bucketer adds the events that share a key, then apply turns them
 * into track requests through the builder.
 */
package com.qualeren.sdk.events.internal.track

import com.qualeren.sdk.events.internal.data.StoredEvent

internal abstract class EventBucket(
    val bucketKey: EventBucketKey
) {

    val events = mutableListOf<StoredEvent>()

    abstract fun apply(request: EventRequestBuilder)
}
