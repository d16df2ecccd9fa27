/*
 * A Pack2 that adds a Long downloadedAt value and passes every other field unchanged to the Pack2
 * constructor.
 */
package packs

import com.qualeren.keyboard.framework.vibes.internal.db.MediaType

class DownloadedPack(
    id: String,
    thumbnailUrl: String,
    type: MediaType,
    formats: MutableList<Pack2.Format>?,
    title: String?,
    isPremium: Boolean,
    @JvmField val downloadedAt: Long,
) : Pack2(id, thumbnailUrl, type, formats, title, isPremium)
