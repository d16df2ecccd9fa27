package com.calsara.keyboard.features.mainApp.stickers.pack

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.stickers.StickerPackViewState

// Moxy finds this provider by the presenter's class name
class `StickerPackPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new view state is returned each call. Moxy replays its commands to the view when it
     * attaches.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return StickerPackViewState()
    }
}
