/*
 * Moshi body with three required strings, serialized under client_id, campaign_id and text.
 */
package com.qualeren.sdk.internal.framework.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiSearchRequest(
    @Json(name = "client_id") val clientId: String,
    @Json(name = "campaign_id") val campaignId: String,
    @Json(name = "text") val text: String
)
