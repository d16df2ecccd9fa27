/*
 * Bucket for once types that sends one track request per event, so each event keeps its id.
 */
package com.qualeren.sdk.events.internal.track

internal class SimpleEventBucket(bucketKey: EventBucketKey) : EventBucket(bucketKey) {

    override fun apply(request: EventRequestBuilder) {
        events.forEach { event ->
            request.requests += TrackParams.build(request.moshi, event)
        }
    }
}
