/*
 * Drives a sticker pack screen. loadPack fetches the pack and its sticker thumbnails, keeps them
 * in pack and tells the view what to show. The download button starts a download or removes the
 * pack, depending on pack.buttonState. Status from the download service is observed from the first
 * view attach and updates that same state and the view. All subscriptions share one
 * CompositeDisposable, which onDestroy releases together with the status observer.
 */
package com.calsara.keyboard.features.mainApp.stickers.pack

import android.content.Context
import app.connectivity.ConnectivityState
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.di2.DefaultPacksStore
import app.errors.ErrorReporter
import app.keyboard.support.AppLog
import app.keyboard.support.DualSource
import app.stickers.StickerButtonStates
import app.stickers.StickerPack
import app.vibes.VibesRepository
import common.StickerEvents
import com.qualeren.keyboard.framework.vibes.internal.StickerPackDownloadService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.math.roundToInt

class StickerPackPresenter(
    val context: Context,
    val repository: VibesRepository,
    val defaultStickerPacksRepo: DefaultPacksStore,
    val errorPresenter: ErrorReporter,
    val networkObserver: ConnectivityState,
    val schedulers: DualSource,

    val stickerEvents: StickerEvents,

    val buttonStates: StickerButtonStates,
    val analytics: AnalyticsTracker
) : StickerPackContract.Presenter() {

    /**
     * Holds the load subscription and the network subscription so that onDestroy can dispose both
     * at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned only on a successful load. onDownloadButtonClick reads it unguarded, so a load must
     * have succeeded before the button is tapped.
     */
    private lateinit var pack: StickerPack

    override fun onDownloadButtonClick() {
        // Actionable states start a download, the installed state triggers removal, and any other
        // state ignores the tap.
        if (pack.buttonState.isActionable()) {
            val event = AnalyticsEvent("ui_button_tapped")
            event.putString("name", "download")
            event.putString("screen_name", pack.event.name)
            // screen_type is added only when the pack's event has a type.
            pack.event.type?.let { event.putString("screen_type", it) }
            analytics.trackEvent(event)
            // The state is switched before the service starts, so a later DownloadError or
            // Downloaded status overwrites it.
            pack.buttonState = buttonStates.downloadingState
            StickerPackDownloadService.startDownload(context, pack.id)
        } else if (pack.buttonState == buttonStates.installedState) {
            val event = AnalyticsEvent("ui_button_tapped")
            event.putString("name", "remove")
            event.putString("screen_name", pack.event.name)
            pack.event.type?.let { event.putString("screen_type", it) }
            analytics.trackEvent(event)
            // The button is not changed here; the Removed status handler resets it and the view.
            StickerPackDownloadService.removePack(context, pack.id)
        }
    }

    /**
     * Hides the content and shows loading, looks the pack up by id, then searches stickers by the
     * found packId. It builds a StickerPack with one thumbnail url per result, in installedState
     * if installed and in downloadState otherwise.
     */
    override fun loadPack(packId: String) {
        viewState.setContentVisible(visible = false)
        viewState.showLoading()
        val disposable = repository.getPack(VibesRepository.ContentType.STICKER, packId = packId)
            .flatMap { found ->
                repository.searchVibes(VibesRepository.ContentType.STICKER, found.packId).map { vibes ->
                    StickerPack(found.packId, found.packName, vibes.map { it.thumbnailUrl },
                        if (found.installed) buttonStates.installedState else buttonStates.downloadState)
                }
            }
            .doOnSuccess {
                // Runs before observeOn, so the success consumer below reads the stored pack
                // rather than its argument.
                pack = it
            }
            .doOnError {
                // Errors are reported here first, and the error consumer then sends the view back.
                errorPresenter.reportError(it)
            }
            .subscribeOn(schedulers.first)
            .observeOn(schedulers.second)
            .subscribe(
                {
                    viewState.showPack(pack)
                    if (pack.buttonState == buttonStates.installedState) viewState.showInstalledButton()
                    else viewState.showDownloadButton(pack.stickerUrls.size)
                    viewState.setContentVisible(true)
                },
                { viewState.goBack() }
            )
        disposables.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.dispose()
        // Removes the status callback registered in onFirstViewAttach.
        StickerPackDownloadService.unobserveStatus(context)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val networkDisposable = networkObserver.observeState()
            .observeOn(schedulers.second)
            .subscribe({
                // On reconnect only the loading indicator is shown; the pack is not fetched again
                // here.
                if (it is ConnectivityState.State.Connected) viewState.showLoading()
            }, errorPresenter::reportError)
        disposables.add(networkDisposable)

        StickerPackDownloadService.observeStatus(context) { status ->
            // Status updates may arrive before the pack has been loaded
            if (this::pack.isInitialized && pack.id == status.packId) {
                // The id check drops status for other packs.
                when (status) {
                    is StickerPackDownloadService.PackStatus.Downloading -> {
                        // progress is treated as a fraction: 0.456 becomes 45.6 and rounds to 46.
                        viewState.showDownloadProgress((100 * status.progress).roundToInt())
                    }
                    is StickerPackDownloadService.PackStatus.DownloadError -> {
                        pack.buttonState = buttonStates.errorState
                        viewState.showErrorButton()
                        AppLog.logger.reportError(status.exception)
                    }
                    is StickerPackDownloadService.PackStatus.Downloaded -> {
                        // Listeners are notified on both install and removal, before the button
                        // state changes.
                        stickerEvents.notifyListeners()
                        pack.buttonState = buttonStates.installedState
                        viewState.showInstalledButton()
                    }
                    is StickerPackDownloadService.PackStatus.Removed -> {
                        stickerEvents.notifyListeners()
                        pack.buttonState = buttonStates.downloadState
                        viewState.showDownloadButton(pack.stickerUrls.size)
                    }
                }
            }
        }
    }
}
