/*
 * Applies one ThemeDownloadService status to the theme item in the presenter's item list whose id
 * matches, reading and writing the presenter's public fields directly. Downloading marks the item
 * as pending and shows its progress. Success clears the pending item, sets it Idle and subscribes
 * to the downloaded theme on the presenter's schedulers. Error clears the pending item, reports
 * the exception while a view is attached and sets Failed.
 */
package app.download

import app.callbacks.TaskDispatcher
import io.reactivex.rxjava3.disposables.CompositeDisposable as SubscriptionGroup
import stickers.packs.ErrorConsumer as ErrorForwarder
import com.qualeren.keyboard.framework.settings.internal.themes.ThemeDownloadService

/**
 * Applies a theme download status update to the matching theme item.
 */
class ThemeDownloadStateAction(
    private val presenter: ThemePresenterImpl,
    private val disposables: SubscriptionGroup
) : (ThemeDownloadService.DownloadStatus) -> Unit {

    override fun invoke(downloadStatus: ThemeDownloadService.DownloadStatus) {
        // Statuses for ids with no ThemeItem in the list are dropped.
        val item = presenter.itemList.firstOrNull {
            it is ThemeItem && it.theme.id == downloadStatus.id
        } as? ThemeItem ?: return
        val pending = presenter.pendingTheme

        // While another theme is pending, updates for this one are ignored, so only one download
        // drives the UI at a time. With nothing pending, any listed theme is accepted.
        if (pending != null && item.theme.id != pending.theme.id) {
            return
        }

        when (downloadStatus) {
            is ThemeDownloadService.DownloadStatus.Downloading -> {
                presenter.pendingTheme = item
                item.setState(ThemeItem.ThemeItemState.Downloading(downloadStatus.progress))
            }

            is ThemeDownloadService.DownloadStatus.Success -> {
                presenter.pendingTheme = null
                item.setState(ThemeItem.ThemeItemState.Idle)

                // The theme is observed on schedulers.first and delivered on schedulers.second to
                // TaskDispatcher, with errors forwarded to the presenter's error handler.
                val downloadSub = presenter.themeRepository
                    .observeTheme(downloadStatus.id)
                    .subscribeOn(presenter.schedulers.first)
                    .observeOn(presenter.schedulers.second)
                    .subscribe(TaskDispatcher(item, presenter), ErrorForwarder(presenter.errorHandler, 3))
                // CompositeDisposable.remove also disposes the earlier subscription, so at most
                // one download follow-up stays live in the group.
                presenter.downloadSubscription?.let(disposables::remove)
                presenter.downloadSubscription = downloadSub
                disposables.add(downloadSub)
            }

            is ThemeDownloadService.DownloadStatus.Error -> {
                presenter.pendingTheme = null
                if (presenter.view != null) {
                    presenter.errorHandler.reportError(downloadStatus.exception)
                }
                item.setState(ThemeItem.ThemeItemState.Failed)
            }
        }
    }
}
