package keyboard.theme

import java.io.Serializable

/**
 * A theme that the SDK's theme data offers for download: where its archive is, the archive's
 * SHA-256 checksum and its preview image. Serializable, so that it travels in the download
 * service's intent.
 */
data class DownloadableTheme(
    override val id: String,
    val name: String,
    val url: String,
    val checksum: String,
    val imageUrl: String,
    val sortOrder: Int,
    val createdAt: Long,
) : ResourceTheme, Serializable {
    override val resId: Any
        get() = imageUrl
}
