package models

import scheduling.ModelScheduler

/**
 * A model whose files are downloaded by [scheduler]: building it schedules the download of
 * [modelUrl] + [versionFile], and it loads its files from the app's files directory the first time
 * they are there. [loadModel] runs the subclass's loader; its answer is the loaded state.
 */
abstract class LoadableModel<L : () -> Boolean, U : () -> Any?>(
    @JvmField val modelName: String,
    modelUrl: String,
    versionFile: String,
    scheduler: ModelScheduler,
) {
    private var loaded = false

    init {
        scheduler.scheduleModelDownload(modelName, modelUrl, versionFile)
    }

    /** Loads the files on first use after they arrive, so a model downloaded later is picked up. */
    fun isLoaded(): Boolean {
        if (!loaded) {
            loadModel(alwaysLoaded())
        }
        return loaded
    }

    val isReady: Boolean
        get() = isLoaded()

    protected abstract fun alwaysLoaded(): L

    open fun loadModel(callback: L): Boolean {
        loaded = callback()
        return loaded
    }

    open fun unloadModel(callback: U): Boolean {
        callback()
        loaded = false
        return true
    }
}
