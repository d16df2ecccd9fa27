package app.rx

import app.themes.DownloadableThemesRepository
import app.themes.ProgressForwarder
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * Downloads and installs one theme when subscribed, emitting the download progress from 0 to 1,
 * then completes; a failure ends the stream with the error.
 */
class DownloadCallable(
    private val repository: DownloadableThemesRepository,
    private val themeId: String,
    private val url: String,
    private val checksum: String,
) : ObservableOnSubscribe<Float> {
    override fun subscribe(emitter: ObservableEmitter<Float>) {
        try {
            repository.installTheme(themeId, url, checksum, ProgressForwarder(emitter))
            emitter.onComplete()
        } catch (t: Throwable) {
            emitter.tryOnError(t)
        }
    }
}
