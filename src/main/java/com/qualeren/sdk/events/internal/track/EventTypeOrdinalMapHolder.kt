/*
 * Maps an event type to the bucket kind that decides how many requests its events produce. Once
 * types and errors get one request per event, while counted kinds collapse a whole bucket into one
 * request that carries a count.
 */
package com.qualeren.sdk.events.internal.track

import com.qualeren.sdk.events.MochaEventType
import com.qualeren.sdk.events.internal.data.StoredEvent

internal class EventTypeOrdinalMapHolder {

    // Picks the bucket kind for the event's type; database upgrade events get no bucket.
    fun createBucket(key: EventBucketKey, event: StoredEvent): EventBucket? =
        when (MochaEventType.fromEvent(event.name)) {
            in EventBucketKey.ONCE_EVENT_TYPES -> SimpleEventBucket(key)
            MochaEventType.SDK_ERROR -> ErrorEventBucket(key)
            // These types and every unlisted type share the counted kind, so five search events on
            // one day for one user become one request with number_times 5.
            MochaEventType.SDK_QUICKLINKS_SHOWN,
            MochaEventType.SDK_SEARCH_PERFORMED,
            MochaEventType.SDK_RESULTS_SHOWN -> CountedEventBucket(key)
            MochaEventType.SDK_DATABASE_UPGRADE -> null
            else -> CountedEventBucket(key)
        }
}
