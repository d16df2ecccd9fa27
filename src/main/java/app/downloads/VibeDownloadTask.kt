package app.downloads

import app.vibes.VibesRepository
import app.vibes2.VibeRepository
import packs.DownloadedPack
import packs.Pack2

/**
 * Puts a sent vibe first in the recent vibes of its type, dropping the oldest one when more than
 * [MAX_RECENT] are kept.
 */
class VibeDownloadTask(
    private val vibe: VibesRepository.Vibe2,
    private val repository: VibeRepository,
    private val type: VibesRepository.ContentType,
) : io.reactivex.rxjava3.functions.Action {

    override fun run() {
        with(repository) {
            val dbType = type.toDbType()
            // Stored files keep the path relative to the vibes folder, as cacheVibe stores them.
            fun stored(url: String) = if (vibe.downloaded) url.removePrefix(vibesDir.absolutePath) else url
            val formats = vibe.formats
                .map { Pack2.Format(stored(it.url), it.mimeType, it.width, it.height) }
                .toMutableList()
            thumbnailCache.insert(
                DownloadedPack(
                    vibe.vibeId, stored(vibe.thumbnailUrl), dbType, formats, vibe.packId,
                    vibe.downloaded, System.currentTimeMillis(),
                )
            )
            if (thumbnailCache.countByType(dbType) > MAX_RECENT) {
                thumbnailCache.deleteByType(dbType)
            }
        }
    }

    companion object {
        const val MAX_RECENT = 30
    }
}
