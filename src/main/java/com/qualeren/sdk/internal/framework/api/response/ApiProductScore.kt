/*
 * Holds three doubles read from the JSON keys name, root_domain and keywords; a missing key takes
 * 10.0, 15.0 or 1.0.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiProductScore(
    @Json(name = "name")
    val name: Double = 10.0,
    @Json(name = "root_domain")
    val rootDomain: Double = 15.0,
    @Json(name = "keywords")
    val keywords: Double = 1.0,
)
