package com.calsara.keyboard.features.mainApp.home

import app.providers.BannerItem
import app.providers.HomeView
import moxy.MvpPresenter

/**
 * The home tab: what its view shows ([HomeView]) and what the taps on it ask the presenter.
 */
interface HomeContract {
    abstract class Presenter : MvpPresenter<HomeView>() {
        abstract fun onBannerClicked(event: BannerItem)

        abstract fun onNewsItemClicked(url: String)

        abstract fun onNewsClicked()

        abstract fun onShareLinkClicked(url: String)

        abstract fun onShopItemClicked(url: String)

        abstract fun onShopLinkClicked()

        abstract fun onStickersClicked()

        abstract fun onThemesClicked()

        abstract fun onWallpapersClicked()
    }
}
