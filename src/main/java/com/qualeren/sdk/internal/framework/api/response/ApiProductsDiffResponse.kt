/*
 * Carries one products diff: strings to delete and ApiProduct entries to insert, either possibly
 * absent.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiProductsDiffResponse(
    @Json(name = "delete")
    val deletes: Array<String>?,
    @Json(name = "insert")
    val inserts: Array<ApiProduct>?,
)
