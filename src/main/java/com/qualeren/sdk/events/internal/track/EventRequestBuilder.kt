/*
 * Turns buckets into track params by letting each bucket, in list order, append its requests to
 * one shared list.
 */
package com.qualeren.sdk.events.internal.track

import com.squareup.moshi.Moshi

internal class EventRequestBuilder(val moshi: Moshi) :
    (List<EventBucket>) -> List<TrackParams> {

    /**
     * Never cleared, so a second invoke on the same builder returns the earlier requests followed
     * by the new ones.
     */
    val requests = mutableListOf<TrackParams>()

    override fun invoke(buckets: List<EventBucket>): List<TrackParams> {
        buckets.forEach { bucket -> bucket.apply(this) }
        return requests
    }
}
