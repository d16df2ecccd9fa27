package app.callbacks

import app.themes.DownloadableThemesRepository
import com.qualeren.sdk.MochaSdk
import java.util.concurrent.Callable
import keyboard.theme.DownloadableTheme

/**
 * Reads the themes that the SDK's synced theme data offers and keeps those that are not
 * downloaded yet. Runs off the main thread, as the SDK requires.
 */
class ThemeListProducer(private val repository: DownloadableThemesRepository) : Callable<List<DownloadableTheme>> {
    override fun call(): List<DownloadableTheme> {
        val downloaded = repository.downloadedIds()
        return MochaSdk.KeyboardThemes().getAllKeyboardThemes()
            .filter { it.id !in downloaded }
            .map { DownloadableTheme(it.id, it.name, it.urls.theme, it.checksum, it.urls.previewImage, it.sortOrder, it.createdAt) }
    }
}
