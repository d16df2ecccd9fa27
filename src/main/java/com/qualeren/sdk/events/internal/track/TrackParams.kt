/*
 * Builds the query params for one event from its JSON payload plus fixed fields taken from the
 * stored event.
 */
package com.qualeren.sdk.events.internal.track

import com.qualeren.sdk.events.internal.data.StoredEvent
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class TrackParams private constructor(
    val params: Map<String, String>
) {
    companion object {
        /**
         * The payload must be a flat JSON object of string values; a number or nested object makes
         * Moshi throw, and the whole payload is dropped.
         */
        private val paramsType = Types.newParameterizedType(
            MutableMap::class.java, String::class.java, String::class.java
        )

        fun build(
            moshi: Moshi,
            event: StoredEvent,
            extraParams: Map<String, String>? = null
        ): TrackParams {

            // A parse failure yields null, and then only the fixed fields and extras are sent.
            @Suppress("Recycle") val encodedMap = try {
                moshi.adapter<MutableMap<String, String>>(paramsType).fromJson(event.payload)
            } catch (e: Exception) {
                null
            }

            return TrackParams(
                mutableMapOf<String, String>().apply {
                    // Later puts win, so a payload key such as "e" is replaced by the event's
                    // name, and extraParams override every fixed field.
                    encodedMap?.let { putAll(it) }
                    put("@id", event.eventId.toString())
                    put("e", event.name)
                    put("campaignId", event.campaignId)
                    put("utm_source", "Android SDK")
                    put("timestamp", event.timestamp.toIsoString())
                    put("user_id", event.userId)
                    extraParams?.let { putAll(it) }
                }
            )
        }
    }
}
