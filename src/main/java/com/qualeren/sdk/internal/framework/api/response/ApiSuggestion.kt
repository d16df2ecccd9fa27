/*
 * Holds one suggestion from JSON with every field nullable; the key v fills version, and uid and
 * diffOperation satisfy DiffableVibe.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiSuggestion(
    @Json(name = "uid")
    override val uid: String?,
    @Json(name = "v")
    val version: Int?,
    @Json(name = "categories")
    val categories: Array<String>?,
    @Json(name = "diffOperation")
    override val diffOperation: String?,
) : DiffableVibe
