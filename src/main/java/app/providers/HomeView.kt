package app.providers

import moxy.MvpView

/**
 * The home tab's sections as the presenter fills them; [HomeViewState] records and replays the calls.
 */
interface HomeView : MvpView {
    fun showEmptyContentMessage()

    fun showShopItems(list: List<ShopItem>)

    fun showShopError()

    fun showWallpapersSection(show: Boolean)

    fun showNewsError()

    fun showNews(list: List<NewsItem>)

    fun showBanners(list: List<BannerItem>)
}

/**
 * A screen with a progress indicator and a full-screen error.
 */
interface ContentView {
    fun setProgressVisible(visible: Boolean)

    fun showError()
}
