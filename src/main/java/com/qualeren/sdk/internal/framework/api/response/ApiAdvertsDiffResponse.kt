/*
 * A diff payload: strings under delete and ApiAdvert records under insert; either array may be
 * null.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiAdvertsDiffResponse(
    @Json(name = "delete") val deletes: Array<String>?,
    @Json(name = "insert") val inserts: Array<ApiAdvert>?,
)
