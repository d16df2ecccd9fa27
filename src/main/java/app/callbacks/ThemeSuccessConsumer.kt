package app.callbacks

import io.reactivex.rxjava3.functions.Consumer
import keyboard.theme.Theme
import themes.ThemeState
import themes.button.ThemeListConsumer
import themes.button.ThemesButtonPresenter

/**
 * A theme downloaded from the themes panel: the installed theme joins the panel's downloaded
 * themes in the state of its tile, and the themes still to download are listed again after them.
 */
class ThemeSuccessConsumer(
    private val item: ThemeState,
    private val presenter: ThemesButtonPresenter,
) : Consumer<Theme> {
    override fun accept(theme: Theme) {
        // The tapped tile now holds the installed theme, which its picker applies.
        item.theme = theme
        presenter.model.addDownloadable(ThemeState(theme, item.state))
        val view = presenter.view ?: return
        presenter.themesRepo.observeDownloadableThemes()
            .h(presenter.schedulers.second)
            .k(presenter.schedulers.first)
            .i(ThemeListConsumer(presenter, view), KeyActionProvider(view))
            .let { presenter.compositeDisposable?.add(it) }
    }
}
