/*
 * Carries the key, the previous value, and the updated and created numbers of one ref. Each is
 * null when the response leaves it out.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiDataRefResponse(
    @Json(name = "previous")
    val previous: String?,
    @Json(name = "key")
    val key: String?,
    @Json(name = "updated")
    val updated: Long?,
    @Json(name = "created")
    val created: Long?,
)
