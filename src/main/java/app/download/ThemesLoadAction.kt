package app.download

import app.reactive.SubscriptionGroup

/**
 * Loads the theme list off the main thread and hands the result to ThemeLoadCallback on ui.
 */
class ThemesLoadAction(
    private val presenter: ThemePresenterImpl,
    private val disposables: SubscriptionGroup,
    private val position: Int,
    private val view: ThemeView
) : () -> Unit {

    override fun invoke() {
        disposables.add(
            presenter.themeRepository.loadThemes()
                .subscribeOn(presenter.schedulers.io())
                .observeOn(presenter.schedulers.ui())
                .subscribe(
                    ThemeLoadCallback(presenter, position, view),
                    ThemeLoadCallback(presenter, view, position)
                )
        )
    }
}
