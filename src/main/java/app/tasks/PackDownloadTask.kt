package app.tasks

import app.vibes.VibesRepository
import app.vibes2.PackVibesLoader
import app.vibes2.VibeRepository

/**
 * Installs a sticker pack: every vibe of the pack is stored, then the pack is recorded. The
 * install fails, and nothing of the pack stays stored, when any step fails.
 */
class PackDownloadTask(private val repository: VibeRepository, private val packId: String) :
    io.reactivex.rxjava3.functions.Action {

    override fun run() {
        qg.b_2(PackVibesLoader(repository, VibesRepository.ContentType.STICKER, packId, 3))
            .ignoreElements()
            .blockingAwait()
    }
}
