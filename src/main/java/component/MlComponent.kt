package component

import app.files.FileDownloader
import javax.inject.Provider
import preferences.PreferenceStore

/** What the model download workers take from the ML graph: the preferences and the file downloader. */
open class MlComponent(
    @JvmField val preferencesProvider: Provider<PreferenceStore>,
    @JvmField val fileDownloaderProvider: Provider<FileDownloader>,
)
