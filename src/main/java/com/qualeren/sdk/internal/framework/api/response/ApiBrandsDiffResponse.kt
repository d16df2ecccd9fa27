/*
 * Holds the nullable brand array that JSON carries under the key "diff".
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiBrandsDiffResponse(
    @Json(name = "diff")
    val brands: Array<ApiBrand>?
)
