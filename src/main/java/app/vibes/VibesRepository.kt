/*
 * Declares the operations for listing, searching, installing and tracking the downloads of content
 * packs and their items, each scoped by a content type, plus the data types these operations pass
 * around.
 */
package app.vibes

import eg.a_2
import eg.l_2
import eg.r_2

interface VibesRepository {
    fun getPacks(type: ContentType): r_2<List<Pack2>>

    fun getPack(type: ContentType, packId: String): r_2<Pack2>

    fun getInstalledPacks(type: ContentType): r_2<List<Pack2>>

    /**
     * Gets the vibes that a search for the text [packId] finds; a pack's vibes come from [searchVibes].
     */
    fun getVibes(type: ContentType, packId: String): r_2<List<Vibe2>>

    fun getFeaturedVibes(type: ContentType): r_2<List<Vibe2>>

    fun searchVibes(type: ContentType, term: String): r_2<List<Vibe2>>

    fun downloadPack(type: ContentType, packId: String): a_2

    fun downloadVibe(type: ContentType, vibe: Vibe2): a_2

    fun hasInstalledContent(type: ContentType): r_2<Boolean>

    fun getDownloadProgress(type: ContentType, atPath: String): l_2<Float>

    fun getCategories(type: ContentType): l_2<List<Pack2>>

    /**
     * A pack with its display name, optional cover image, install state and creation time as a
     * Long.
     */
    data class Pack2(
        @JvmField val packId: String,
        @JvmField val packName: String,
        @JvmField val featuredImageUrl: String?,
        @JvmField val installed: Boolean,
        @JvmField val createdAt: Long,
    )

    data class Vibe2(
        @JvmField val vibeId: String,
        @JvmField val thumbnailUrl: String,
        @JvmField val formats: List<Format>,
        @JvmField val packId: String?,
        @JvmField val downloaded: Boolean,
    ) {

        // Takes the text before the first slash: party/42 gives party, and an id with no slash is
        // returned whole.
        val buttonName = vibeId
            .split("/")
            .first()

        // One rendition of a vibe, with its media type, source URL, pixel size and download state.
        data class Format(
            @JvmField val mimeType: String,
            @JvmField val url: String,
            @JvmField val width: Int,
            @JvmField val height: Int,
            @JvmField val downloaded: Boolean,
        )
    }

    enum class ContentType {
        GIF,
        STICKER,
        WALLPAPER,
    }
}
