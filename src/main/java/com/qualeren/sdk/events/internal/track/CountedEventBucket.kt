package com.qualeren.sdk.events.internal.track

/**
 * Collapses a bucket into one request whose "number_times" is the event count; five searches in
 * one bucket send "5".
 */
internal class CountedEventBucket(bucketKey: EventBucketKey) : EventBucket(bucketKey) {

    override fun apply(request: EventRequestBuilder) {
        // An empty bucket adds no request.
        if (events.isNotEmpty()) {
            val event = events.first()
            // One request stands for all events of the bucket, so it carries no single event id.
            request.requests += TrackParams.build(
                request.moshi, event.copy(eventId = 0),
                mapOf(
                    "event_date" to bucketKey.date,
                    "number_times" to events.size.toString()
                )
            )
        }
    }
}
