/*
 * Theme descriptor with sort order, version and checksum; nested Urls groups the icon, preview,
 * bordered preview and theme locations.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
data class KeyboardTheme(
    val id: String,
    val sortOrder: Int,
    val createdAt: Long,
    val name: String,
    val version: String,
    val checksum: String,
    val urls: Urls
) {

    @Keep
    data class Urls(
        val iconImage: String,
        val previewImage: String,
        val borderedPreviewImage: String,
        val theme: String
    )
}
