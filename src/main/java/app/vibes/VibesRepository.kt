package app.vibes

import eg.a_2
import eg.l_2
import eg.r_2

interface VibesRepository {
    fun getPacks(type: ContentType): r_2<List<Pack>>

    fun getPack(type: ContentType, packId: String): r_2<Pack>

    fun getInstalledPacks(type: ContentType): r_2<List<Pack>>

    /**
     * Gets vibes for given [packId].
     */
    fun getVibes(type: ContentType, packId: String): r_2<List<Vibe>>

    fun getFeaturedVibes(type: ContentType): r_2<List<Vibe>>

    fun searchVibes(type: ContentType, term: String): r_2<List<Vibe>>

    fun downloadPack(type: ContentType, packId: String): a_2

    fun downloadVibe(type: ContentType, vibe: Vibe): a_2

    fun hasInstalledContent(type: ContentType): r_2<Boolean>

    fun getDownloadProgress(type: ContentType, atPath: String): l_2<Float>

    fun getCategories(type: ContentType): l_2<List<Pack>>

    data class Pack(
        val id: String,
        val name: String,
        val featuredImageUrl: String?,
        val installed: Boolean,
        val createdAt: Long,
    )

    data class Vibe(
        val id: String,
        val thumbnailUrl: String,
        val formats: List<Format>,
        val packId: String?,
        val downloaded: Boolean,
    ) {

        // Text before the first slash of the id, for example "cats/42" gives "cats"; an id without
        // a slash yields the whole id.
        val packPrefix = id
            .split("/")
            .first()

        data class Format(
            val mimeType: String,
            val url: String,
            val width: Int,
            val height: Int,
            val downloaded: Boolean,
        )
    }

    enum class ContentType {
        GIF,
        STICKER,
        WALLPAPER,
    }
}
