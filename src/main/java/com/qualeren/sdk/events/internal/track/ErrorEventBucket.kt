/*
 * Bucket for SDK_ERROR events that turns every event into its own track request, so each keeps its
 * event id.
 */
package com.qualeren.sdk.events.internal.track

internal class ErrorEventBucket(bucketKey: EventBucketKey) : EventBucket(bucketKey) {

    override fun apply(request: EventRequestBuilder) {
        events.forEach { event ->
            request.requests += TrackParams.build(request.moshi, event)
        }
    }
}
