/*
 * Sorts stored events into buckets, one per distinct key, creating each bucket from the first
 * event that needs it. The key sets which events are grouped, and the first event's type sets the
 * bucket kind. The returned buckets are then fed to EventRequestBuilder.
 */
package com.qualeren.sdk.events.internal.track

import com.qualeren.sdk.events.MochaEventType
import com.qualeren.sdk.events.internal.data.StoredEvent

internal class EventBucketer : (List<StoredEvent>) -> List<EventBucket> {

    private val typeMapHolder = EventTypeOrdinalMapHolder()

    override fun invoke(events: List<StoredEvent>): List<EventBucket> {
        val buckets = mutableMapOf<EventBucketKey, EventBucket>()
        events.forEach { event ->
            val key = when (MochaEventType.fromEvent(event.name)) {
                // These four cases build the same key as the else branch, so every event is keyed
                // by its own name unless it is a once type or a database upgrade.
                MochaEventType.SDK_ERROR,
                MochaEventType.SDK_QUICKLINKS_SHOWN,
                MochaEventType.SDK_SEARCH_PERFORMED,
                MochaEventType.SDK_RESULTS_SHOWN -> EventBucketKey.create(event, event.name)
                in EventBucketKey.ONCE_EVENT_TYPES -> EventBucketKey.create(event, "general")
                // A null key makes the loop skip the event, so database upgrade events are never
                // sent.
                MochaEventType.SDK_DATABASE_UPGRADE -> null
                else -> EventBucketKey.create(event, event.name)
            }
            // An existing bucket is reused; otherwise createBucket makes one and caches it. If
            // createBucket gives null, the event is dropped and nothing is cached.
            if (key != null) {
                (
                    buckets[key] ?: typeMapHolder.createBucket(key, event)
                        ?.also { buckets[key] = it }
                    )?.events?.add(event)
            }
        }
        // mutableMapOf keeps insertion order, so buckets come back in the order their first events
        // appeared.
        return buckets.values.toList()
    }
}
