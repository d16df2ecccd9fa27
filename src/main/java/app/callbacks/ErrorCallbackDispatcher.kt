package app.callbacks

import app.keyboard.support.AppLog
import io.reactivex.rxjava3.functions.Consumer
import themes.button.ThemesButtonPresenter
import themes.button.ThemesScreen

/**
 * A failed load of the themes panel's list: logged, and the panel shows its error message.
 */
class ErrorCallbackDispatcher(
    private val presenter: ThemesButtonPresenter,
    private val view: ThemesScreen,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        AppLog.error(error)
        if (presenter.view === view) view.showDownloadableThemesFailedError()
    }
}
