package app.callbacks

import com.qualeren.keyboard.framework.settings.internal.themes.ThemeDownloadService
import io.reactivex.rxjava3.functions.Consumer
import keyboard.theme.DownloadableTheme

/**
 * Passes each download progress (0 to 1) of [theme] on to the download service, which broadcasts
 * it with the theme's id.
 */
class EmojiScreenViewHandler(
    private val service: ThemeDownloadService,
    private val theme: DownloadableTheme,
) : Consumer<Float> {
    override fun accept(progress: Float) {
        service.sendProgress(progress, theme.id)
    }
}
