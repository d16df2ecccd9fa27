/*
 * Describes a searchable media item with its kind, creation time, optional name, thumbnail,
 * featured flag and creatives, plus a score; Creative is read from JSON by a generated adapter.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
class Vibe(
    val id: String,
    val type: Type,
    val createdAt: Long,
    val name: String?,
    val thumbnail: String?,
    val featured: Boolean?,
    val creatives: List<Creative>?,
    @JvmField val score: Double,
) : SearchResult() {

    @Keep
    enum class Type {
        VIBE,
        VIDEO,
        GIF,
        STICKER,
        WALLPAPER,
    }

    @Keep
    @JsonClass(generateAdapter = true)
    data class Creative(
        val url: String,
        val type: String,
        val width: Int,
        val height: Int,
    )

    override fun toString() = "Vibe(type=$type, name=$name)"

    /**
     * Yields the text "null" when name is null, since toString on a nullable value gives that.
     */
    override val logName: String get() = name.toString()
}
