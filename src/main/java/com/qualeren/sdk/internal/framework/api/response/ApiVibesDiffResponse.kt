/*
 * Holds one diff payload: strings under "delete" and ApiVibe records under "insert", both
 * nullable.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiVibesDiffResponse(
  @Json(name = "delete") val deletes: Array<String>?,
  @Json(name = "insert") val inserts: Array<ApiVibe>?
)
