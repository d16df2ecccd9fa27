/*
 * Open model of a media pack that DownloadedPack extends. Its nullable formats list holds Format
 * entries, each describing one URL with its MIME type, width and height.
 */
package packs

import com.qualeren.keyboard.framework.vibes.internal.db.MediaType

open class Pack2(
    @JvmField val id: String,
    @JvmField val thumbnailUrl: String,
    @JvmField val type: MediaType,
    @JvmField val formats: MutableList<Format>?,
    @JvmField val title: String?,
    @JvmField val isPremium: Boolean,

    ) {

    data class Format(
        val url: String,
        val mimeType: String,
        val width: Int,
        val height: Int,
    )
}
