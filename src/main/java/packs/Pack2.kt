package packs

import com.qualeren.keyboard.framework.vibes.internal.db.MediaType

/**
 * Formats and title may be null; formats holds the renditions of the pack.
 */
open class Pack2(
    val id: String,
    val thumbnailUrl: String,
    val type: MediaType,
    val formats: MutableList<Format>?,
    val title: String?,
    val isPremium: Boolean,

    ) {

    /**
     * One rendition of a pack, with its URL, MIME type and pixel size.
     */
    data class Format(
        val url: String,
        val mimeType: String,
        val width: Int,
        val height: Int,
    )
}
