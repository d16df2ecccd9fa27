package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers

import wallpapers.WallpapersViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by the presenter's name plus "$$ViewStateProvider".
internal open class `WallpapersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = WallpapersViewState()
}
