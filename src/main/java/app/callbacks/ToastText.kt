package app.callbacks

import app.keyboard.support.AppLog
import io.reactivex.rxjava3.functions.Consumer
import themes.ThemeState
import themes.button.ThemesButtonPresenter

/**
 * A failed download in the themes panel: the tile can be downloaded again and the panel shows
 * its error message.
 */
class ToastText(
    private val presenter: ThemesButtonPresenter,
    private val item: ThemeState,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AppLog.error(error)
        presenter.downloadingItem = null
        item.state = ThemeState.State.Downloadable
        presenter.view?.showDownloadableThemesFailedError()
    }
}
