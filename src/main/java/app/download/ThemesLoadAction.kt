/*
 * Callback that, when invoked, subscribes to the repository's theme list on the presenter's
 * schedulers. It adds the subscription to the given group, so disposing that group cancels the
 * load. Emitted themes and errors each go to their own ThemeLoadCallback.
 */
package app.download

import io.reactivex.rxjava3.disposables.CompositeDisposable as SubscriptionGroup

class ThemesLoadAction(
    private val presenter: ThemePresenterImpl,
    private val disposables: SubscriptionGroup,
    private val position: Int,
    private val view: ThemeView
) : () -> Unit {

    override fun invoke() {
        disposables.add(
            presenter.themeRepository.observeThemes()
                .subscribeOn(presenter.schedulers.first)
                .observeOn(presenter.schedulers.second)
                .subscribe(
                    ThemeLoadCallback(presenter, position, view),
                    ThemeLoadCallback(presenter, view, position)
                )
        )
    }
}
