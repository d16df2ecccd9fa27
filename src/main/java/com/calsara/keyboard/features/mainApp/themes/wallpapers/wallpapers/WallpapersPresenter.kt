/*
 * Loads wallpaper entries from the vibes repository and hands them to the view as Wallpaper
 * objects. On first attach it loads at once if the device is online, and shows an error if not. It
 * then reloads on every network state emission and whenever the sync callback provider fires its
 * listener. onDestroy disposes every Rx subscription and removes that listener again.
 */
package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers

import app.connectivity.ConnectivityState
import app.errors.ErrorReporter
import app.listeners.CallbackProvider
import app.keyboard.support.DualSource
import app.vibes.VibesRepository
import app.wallpapers.Wallpaper

import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class WallpapersPresenter(
    private val schedulers: DualSource,
    private val networkObserver: ConnectivityState,
    private val errorPresenter: ErrorReporter,
    private val vibesRepo: VibesRepository,
    private val vibesSyncStatusContent: CallbackProvider,
) : WallpapersContract.Presenter() {

    /**
     * Starts at NOT_LOADED and becomes LOADING each time loadWallpapers runs.
     */
    @JvmField var loadState = NOT_LOADED
    private val compositeDisposable = CompositeDisposable()

    override fun showWallpaper(wallpaper: Wallpaper) {
        viewState.openWallpaper(wallpaper)
    }

    fun loadWallpapers() {
        loadState = LOADING
        // Searches wallpaper content with an empty query and subscribes on schedulers.first,
        // delivering on schedulers.second. Each vibe maps to a Wallpaper whose full URL is its
        // first format's URL, so a vibe with no formats uses its thumbnail URL for both. Failures
        // go to the error reporter.
        compositeDisposable.add(
            vibesRepo
                .searchVibes(type = VibesRepository.ContentType.WALLPAPER, "")
                .subscribeOn(schedulers.first)
                .observeOn(schedulers.second)
                .subscribe({ viewState.showWallpapers(it.map { vibe -> Wallpaper(vibe.vibeId, vibe.thumbnailUrl, vibe.formats.firstOrNull()?.url ?: vibe.thumbnailUrl) }) }, { errorPresenter.reportError(it) })
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        vibesSyncStatusContent.getRemoveListener().removeListener(::loadWallpapers)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (networkObserver.isConnected()) {
            loadWallpapers()
        } else {
            viewState.showError()
        }
        // Any emission, whatever the state value, triggers a full reload, and errors from the
        // stream are reported.
        compositeDisposable.add(
            networkObserver
                .observeState()
                .observeOn(schedulers.second)
                .subscribe({ loadWallpapers() }, errorPresenter::reportError)
        )
        vibesSyncStatusContent.getRemoveListener().addListener(::loadWallpapers)
    }

    companion object {
        const val NOT_LOADED = 1
        const val LOADING = 2
    }
}
