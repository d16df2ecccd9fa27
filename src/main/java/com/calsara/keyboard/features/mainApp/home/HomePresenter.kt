/*
 * Drives the home screen: it loads banners, shop items, news and whether wallpapers exist, pushes
 * each result to the view, and turns each tap into an analytics event followed by navigation. Each
 * section keeps a LoadState so that a section already loading is not requested again.
 * onFirstViewAttach starts the shop and news loads and subscribes to connectivity and sync events,
 * each of which calls onMochaUpdated to reload banners and check wallpapers. Subscriptions are
 * collected in disposables and disposed in onDestroy, and navigator must be assigned before any
 * click handler runs.
 */
package com.calsara.keyboard.features.mainApp.home

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsTracker
import com.calsara.keyboard.features.mainApp.core.MainTab
import app.connectivity.ConnectivityState
import app.errors.ErrorReporter
import app.home.HomeRepository
import app.home.HomeRepository.Banner
import app.providers.BannerItem as BannerClick
import app.providers.HomeScreenConfig
import app.providers.NewsItem
import app.providers.ShopItem
import app.listeners.CallbackProvider
import navigation.HomeNavigator
import navigation.ScreenParameter
import app.keyboard.support.DualSource
import app.keyboard.support.RelativeDateFormatter
import app.vibes.VibesRepository

class HomePresenter(
    val errorPresenter: ErrorReporter,
    val dateFormatter: RelativeDateFormatter,
    val schedulers: DualSource,
    val networkObserver: ConnectivityState,
    val repository: HomeRepository,
    val vibesRepo: VibesRepository,
    val syncStatusContext: CallbackProvider,
    val homeScreenConfig: HomeScreenConfig,
    val analytics: AnalyticsTracker,
) : HomeContract.Presenter() {

    /**
     * Read through requireNavigator; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: HomeNavigator

    /**
     * Every subscription below is added here with b, so onDestroy can dispose of them all at once.
     */
    val disposables = gg.b_2(0)

    var themesState: LoadState = LoadState.Idle
    var bannersState: LoadState = LoadState.Idle
    var stickersState: LoadState = LoadState.Idle
    @JvmField var wallpapersState: LoadState = LoadState.Idle

    lateinit var banners: List<Banner>

    override fun onBannerClicked(event: BannerClick) {
        val target = event.banner
        // Each banner kind logs its own button name, with the banner's id or link as the extra,
        // then opens the matching tab or link.
        when (target) {
            is Banner.Themes -> {
                trackButtonTap("banner_theme", target.themeId)
                requireNavigator().openTab(MainTab.Themes,
                    ScreenParameter.Themes(ScreenParameter.Themes.Section.Theme(target.themeId))
                )
            }
            is Banner.Stickers -> {
                trackButtonTap("banner_stickers", target.packId)
                requireNavigator().openTab(MainTab.Stickers,
                    ScreenParameter.Stickers(target.packId))
            }
            is Banner.WebLink -> {
                trackButtonTap("banner_weblink", target.link)
                requireNavigator().openLink(target.link)
            }
        }
    }

    override fun onNewsItemClicked(url: String) {
        trackButtonTap("news_item", url)
        requireNavigator().openLink(url)
    }

    override fun onNewsClicked() {
        trackButtonTap("news", null)
        requireNavigator().let { it.linkLauncher.openLink(it.newsLink) }
    }

    override fun onShareLinkClicked(url: String) {
        trackButtonTap("share_link", url)
        requireNavigator().linkLauncher.shareText(url, null)
    }

    override fun onShopItemClicked(url: String) {
        trackButtonTap("shop_item", url)
        requireNavigator().openLink(url)
    }

    override fun onShopLinkClicked() {
        trackButtonTap("shop_link", null)
        requireNavigator().let { it.linkLauncher.openLink(it.shopLink) }
    }

    override fun onStickersClicked() {
        trackButtonTap("stickers", null)
        requireNavigator().openTab(MainTab.Stickers, null)
    }

    override fun onThemesClicked() {
        trackButtonTap("themes", null)
        requireNavigator().openTab(MainTab.Themes,
            ScreenParameter.Themes(ScreenParameter.Themes.Section.Theme(null))
        )
    }

    override fun onWallpapersClicked() {
        trackButtonTap("wallpapers", null)
        requireNavigator().openTab(MainTab.Themes,
            ScreenParameter.Themes(ScreenParameter.Themes.Section.Wallpapers(null))
        )
    }

    /**
     * isSettled is true only for Idle and Empty, so a load may start from the initial state or
     * after a failure, while Loading and Loaded block it.
     */
    sealed class LoadState {
        object Idle : LoadState()
        object Loading : LoadState()
        object Empty : LoadState()
        data class Loaded(val count: Int) : LoadState()

        fun isSettled(): Boolean {
            return this == Empty || this == Idle
        }

        fun isLoadedEmpty(): Boolean {
            // Only a successful fetch with zero items counts as empty here; Empty from a failed
            // fetch does not. So banners Loaded(0), shop Loaded(0) and news Empty show no empty
            // message.
            return this is Loaded && count == 0
        }
    }

    /**
     * Navigator
     */
    fun requireNavigator(): HomeNavigator {
        return navigator
    }

    fun loadBanners() {
        // Unlike the other sections, only Loading is checked here, so banners that have already
        // loaded are fetched again on every onMochaUpdated call.
        if (bannersState == LoadState.Loading) {
            return
        }

        if (!homeScreenConfig.showBanners) {
            return
        }

        bannersState = LoadState.Loading

        disposables.b(repository.fetchBanners()
            .k(schedulers.first)
            .h(schedulers.second)
            .i({
                banners = it

                bannersState = LoadState.Loaded(it.size)

                // Each Banner is wrapped in the same item type that onBannerClicked later receives
                // and unwraps.
                viewState.showBanners(it.map(::BannerClick))

                showEmptyStateIfNothingLoaded()
            }, {
                // A failure marks the section Empty, which lets a later call retry, and skips the
                // empty-content check.
                bannersState = LoadState.Empty
            }))
    }

    fun loadStickersAndThemes() {
        // Both conditions are needed: a disabled shop is never fetched, and a section that is
        // Loading or Loaded is not fetched again.
        if (stickersState.isSettled() && homeScreenConfig.showShop) {

            stickersState = LoadState.Loading

            disposables.b(repository.fetchShopItems()
                .k(schedulers.first)
                .h(schedulers.second)
                .i({
                    stickersState = LoadState.Loaded(it.size)

                    viewState.showShopItems(it.map { ShopItem(it.imageUrl, it.itemUrl.orEmpty()) })

                    showEmptyStateIfNothingLoaded()
                }, {
                    stickersState = LoadState.Empty
                }))
        }

        if (themesState.isSettled() && homeScreenConfig.showNews) {

            themesState = LoadState.Loading

            // Themes state is driven by fetchNews, and its result goes to the news view.
            disposables.b(repository.fetchNews()
                .k(schedulers.first)
                .h(schedulers.second)
                .i({
                    themesState = LoadState.Loaded(it.size)

                    // Missing text becomes an empty string, and created is formatted by the
                    // relative date formatter using the timestamp pattern given.
                    viewState.showNews(it.map { NewsItem(it.text.orEmpty(), dateFormatter.format(it.created.orEmpty(), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"), it.imageUrl, it.url) })

                    showEmptyStateIfNothingLoaded()
                }, {
                    themesState = LoadState.Empty
                }))
        }
    }

    fun onMochaUpdated() {
        loadBanners()

        // When wallpapers are disabled only the banners reload; onFirstViewAttach has already
        // hidden the section.
        if (!homeScreenConfig.showWallpapers) {
            return
        }

        if (wallpapersState.isSettled()) {
            disposables.b(vibesRepo
                .searchVibes(VibesRepository.ContentType.WALLPAPER, "")
                .k(schedulers.first)
                .h(schedulers.second)
                .i({
                    // The section is shown when a search with an empty query returns at least one
                    // wallpaper, and hidden otherwise.
                    viewState.showWallpapersSection(it.isNotEmpty())
                }, {
                    wallpapersState = LoadState.Empty
                }))
        }
    }

    /**
     * Event tracking
     */
    fun trackButtonTap(button: String, extra: String?) {
        analytics.trackEvent(
            AnalyticsEvent.forScreen(button, AnalyticsScreen.appHome)
                .apply {
                    // Every event carries the home screen's name; screen_type is added only when
                    // the screen has a type, and extra only when it is non-null.
                    putString("screen_name", AnalyticsScreen.appHome.name)

                    AnalyticsScreen.appHome.type?.let { type ->
                        putString("screen_type", type)
                    }

                    extra?.let {
                        putString("extra", it)
                    }
                }
        )
    }

    /**
     * View Management
     */
    fun showEmptyStateIfNothingLoaded() {
        // Every section has finished loading without any items
        if (bannersState.isLoadedEmpty() &&
            stickersState.isLoadedEmpty() &&
            themesState.isLoadedEmpty()) {
            viewState.showEmptyContentMessage()
        }
    }

    /**
     * Moxy lifecycle
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Banners are not loaded here. They load from onMochaUpdated, which the connectivity
        // subscription below calls on each emission.
        loadStickersAndThemes()

        disposables.b(networkObserver.observeState()
            .observeOn(schedulers.second)
            .subscribe({
                // Every connectivity state emission triggers a reload attempt, not only a
                // reconnect; errors go to the error reporter.
                onMochaUpdated()
            }, { err ->
                errorPresenter.reportError(err)
            }, kg.a_2.c))

        if (!homeScreenConfig.showWallpapers) {
            // Needed because onMochaUpdated returns before it touches this section when wallpapers
            // are disabled.
            viewState.showWallpapersSection(false)
        }

        // Reload whenever either sync source reports an update
        syncStatusContext.getAddListener().addListener(::onMochaUpdated)
        syncStatusContext.getRemoveListener().addListener(::onMochaUpdated)
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.dispose()

        syncStatusContext.getAddListener().removeListener(::onMochaUpdated)
        syncStatusContext.getRemoveListener().removeListener(::onMochaUpdated)
    }
}
