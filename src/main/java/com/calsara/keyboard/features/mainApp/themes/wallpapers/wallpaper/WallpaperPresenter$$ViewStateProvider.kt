package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper

import wallpaperpreview.WallpaperViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name
class `WallpaperPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new view state is returned each call. Moxy replays its commands to the view when it
     * attaches.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return WallpaperViewState()
    }
}
