/*
 * Holds the client config repository, the event user ID provider and one Moshi adapter for
 * string-to-string payload maps, built once per instance.
 */
package com.qualeren.sdk.events.internal.data

import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class EventDataStore(
    moshi: Moshi,
    val clientConfigLoader: ClientConfigRepository,
    val eventUserId: EventUserIdProvider,
) {

    val payloadAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java,
        ),
    )

}
