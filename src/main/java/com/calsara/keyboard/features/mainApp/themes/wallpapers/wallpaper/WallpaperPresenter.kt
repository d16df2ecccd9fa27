/*
 * Shows a wallpaper's thumbnail and preview and enables the apply button only when the device
 * permits setting wallpapers. Connectivity chooses between an error and that state, once at the
 * first attach and then for every state emitted while a view is attached. wallpaperUrl must be set
 * beforehand.
 */
package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.os.Build
import app.connectivity.ConnectivityState
import app.errors.ErrorReporter
import app.keyboard.support.DualSource
import screens.WallpaperView
import io.reactivex.rxjava3.disposables.Disposable

class WallpaperPresenter(
    context: Context,
    private val networkObserver: ConnectivityState,
    private val errorPresenter: ErrorReporter,
    private val schedulers: DualSource
) : WallpaperContract.Presenter() {

    /**
     * Reassigned on every attachView and disposed on detachView, so a detach without a prior
     * attach would fail.
     */
    private lateinit var disposable: Disposable

    private val wallpaperManager = WallpaperManager.getInstance(context)

    override fun showWallpaperPreview() {
        viewState.showPreview(wallpaperUrl)
    }

    override fun attachView(view: WallpaperView?) {
        super.attachView(view)

        // Each emitted state redoes the check, so a later reconnect replaces the error with the
        // thumbnail.
        disposable = networkObserver.observeState()
            .observeOn(schedulers.second)
            .subscribe({ state ->
                if (state !is ConnectivityState.State.Connected) {
                    viewState.showError()
                } else {
                    updateWallpaperState()
                }
            }, errorPresenter::reportError)
    }

    private fun updateWallpaperState() {
        viewState.showThumbnail(wallpaperUrl)
        // From API 24, isSetWallpaperAllowed must also be true; below that, only support is
        // checked.
        viewState.setButtonEnabled(
                if (Build.VERSION.SDK_INT >= 24) 
                    wallpaperManager.isSetWallpaperAllowed && wallpaperManager.isWallpaperSupported
                else 
                    wallpaperManager.isWallpaperSupported
        )
    }

    override fun detachView(view: WallpaperView?) {
        super.detachView(view)
        disposable.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Checks connectivity directly, so the first view gets a state without waiting for the
        // subscription made in attachView.
        if (!networkObserver.isConnected()) {
            viewState.showError()
        } else {
            updateWallpaperState()
        }
    }

}
