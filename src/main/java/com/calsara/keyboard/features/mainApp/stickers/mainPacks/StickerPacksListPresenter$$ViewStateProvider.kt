package com.calsara.keyboard.features.mainApp.stickers.mainPacks

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import stickers.packs.PacksViewState

// Moxy finds this provider by the presenter's class name
class `StickerPacksListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PacksViewState()
}
