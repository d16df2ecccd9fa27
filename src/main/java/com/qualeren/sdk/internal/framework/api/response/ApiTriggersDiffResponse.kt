/*
 * Carries one triggers diff: strings to delete and ApiTrigger entries to insert, either possibly
 * absent.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiTriggersDiffResponse(
    @Json(name = "delete")
    val deletes: Array<String>?,
    @Json(name = "insert")
    val inserts: Array<ApiTrigger>?,
)
