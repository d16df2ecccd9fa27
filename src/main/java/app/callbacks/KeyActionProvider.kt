package app.callbacks

import app.keyboard.support.AppLog
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import keyboard.theme.DownloadableTheme
import keyboard.theme.KeyboardTheme
import themes.ListItem
import themes.button.ThemesButtonPresenter
import themes.button.ThemesScreen

/**
 * Two callbacks of the themes panel. Built with the presenter it joins the built-in themes and
 * those to download into the panel's items, keeping the built-in and downloaded ones in the
 * presenter's model. Built with the screen it takes a failed load of the downloadable themes.
 */
class KeyActionProvider private constructor(
    private val presenter: ThemesButtonPresenter?,
    private val screen: ThemesScreen?,
) : BiFunction<List<KeyboardTheme>, List<DownloadableTheme>, List<ListItem?>>, Consumer<Throwable> {

    constructor(presenter: ThemesButtonPresenter) : this(presenter, null)

    constructor(screen: ThemesScreen) : this(null, screen)

    override fun apply(themes: List<KeyboardTheme>, toDownload: List<DownloadableTheme>): List<ListItem?> =
        with(presenter!!) {
            model.setThemes(themes.toItems(), themesRepo.observeCachedThemes().blockingGet().toItems())
            model.allThemes + toDownload.toItems()
        }

    override fun accept(error: Throwable) {
        AppLog.error(error)
        screen!!.showDownloadableThemesFailedError()
    }
}
