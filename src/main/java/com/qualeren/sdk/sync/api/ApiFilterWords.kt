/*
 * Holds one filter-word list from the sync API: a uid, an array of words and a diffOperation. All
 * are nullable and satisfy DiffableVibe.
 */
package com.qualeren.sdk.sync.api

import com.qualeren.sdk.internal.framework.api.response.DiffableVibe
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiFilterWords(
    @Json(name = "uid")
    override val uid: String?,
    @Json(name = "words")
    val words: Array<String>?,
    @Json(name = "diffOperation")
    override val diffOperation: String?,
) : DiffableVibe
