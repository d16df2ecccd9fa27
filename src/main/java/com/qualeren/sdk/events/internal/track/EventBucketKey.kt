/*
 * Groups stored events by bucket name, calendar day, campaign and user. Because this is a data
 * class, two events whose four fields match get equal keys and land in the same bucket.
 */
package com.qualeren.sdk.events.internal.track

import com.qualeren.sdk.events.MochaEventType
import com.qualeren.sdk.events.internal.data.StoredEvent
import org.threeten.bp.format.DateTimeFormatter as DateFormatter
import java.util.Locale

internal data class EventBucketKey(
    val bucketName: String,
    val date: String,
    val campaignId: String,
    val userId: String
) {
    companion object {

        fun create(event: StoredEvent, bucketName: String): EventBucketKey {
            // The day comes from the timestamp in its own zone, so events at 09:00 and 23:59 on
            // 2020-05-04 both give "2020-05-04" and share a key.
            val date = dateFormatter.format(event.timestamp.zonedDateTime)
            return EventBucketKey(bucketName, date, event.campaignId, event.userId)
        }

        private val dateFormatter = DateFormatter.ofPattern("yyyy-MM-dd", Locale.US)

        /**
         * The bucketer files these types under the shared name "general" rather than under their
         * own names.
         */
        val ONCE_EVENT_TYPES = setOf(
            MochaEventType.SDK_INSTALL,
            MochaEventType.SDK_FIRST_RUN,
            MochaEventType.SDK_AD_IMPRESSION,
        )
    }
}
