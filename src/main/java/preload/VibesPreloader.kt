package preload

import app.vibes.VibesRepository
import java.util.concurrent.Executor

/**
 * Downloads the featured vibes of one content type ahead of the panel. The featured list reaches it
 * through app.callbacks.CallbackDispatcher (kind 14): once the list holds a vibe with a format, the
 * preloader is marked loaded, the view is told and a [PreloadTask] runs on the io executor.
 */
class VibesPreloader(
    @JvmField val repository: VibesRepository,
    @JvmField val type: VibesRepository.ContentType,
    @JvmField val executors: Executors,
) {
    @JvmField var loaded = false
    @JvmField var view: PreloadView? = null

    interface Executors {
        fun io(): Executor
    }
}

/** Told when the featured vibes have loaded. */
interface PreloadView {
    fun notifyComplete()
}

/** Downloads, one after the other, the featured vibes that are not downloaded yet. */
class PreloadTask(private val preloader: VibesPreloader) : Runnable {
    override fun run() {
        val vibes = preloader.repository.getFeaturedVibes(preloader.type).blockingGet()
        for (vibe in vibes) {
            if (!vibe.downloaded && vibe.formats.isNotEmpty()) {
                preloader.repository.downloadVibe(preloader.type, vibe).blockingAwait()
            }
        }
    }
}
