/*
 * Holds one quick link from the sync API. The JSON name m maps to the Double property value, and
 * every field is nullable.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiQuickLink(
    @Json(name = "uid")
    val uid: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "link")
    val link: String?,
    @Json(name = "thumbnail")
    val thumbnail: String?,
    @Json(name = "m")
    val value: Double?,
    @Json(name = "diffOperation")
    val diffOperation: String?,
)
