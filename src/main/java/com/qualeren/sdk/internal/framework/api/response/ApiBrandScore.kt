/*
 * Holds six Double values named after brand fields, each with a default that applies when the JSON
 * omits that key: title 10.0, root_domain 15.0, search_terms 5.0 and the other three 1.0.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiBrandScore(
    @Json(name = "title") val title: Double = 10.0,
    @Json(name = "description") val description: Double = 1.0,
    @Json(name = "root_domain") val rootDomain: Double = 15.0,
    @Json(name = "search_terms") val searchTerms: Double = 5.0,
    @Json(name = "hashtags") val hashtags: Double = 1.0,
    @Json(name = "keywords") val keywords: Double = 1.0
)
