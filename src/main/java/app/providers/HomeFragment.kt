/*
 * Shows the home screen's banner, shop and news sections, and lets the Moxy presenter drive them
 * through the view methods. onCreateView builds the binding and gives each enabled section a
 * skeleton placeholder adapter. For banners it also creates the autoscroll and indicator helpers.
 * The show methods later swap in real adapters, subscribe or unsubscribe the helpers, and toggle
 * which list, empty message or failure message is visible. The binding exists only between
 * onCreateView and onDestroyView, so every view method goes through a null check.
 */
package app.providers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsTracker
import app.errors.FullScreenErrorPresenter
import app.home.feed.BannerAdapter
import app.home.feed.NewsAdapter
import app.home.feed.ShopAdapter
import app.skeleton.SkeletonAdapter
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.calsara.keyboard.features.mainApp.home.HomeContract
import com.calsara.keyboard.features.mainApp.home.HomePresenter
import navigation.HomeNavigator
import navigation.MainAppToolbar
import com.calsara.wrc.keyboard.R
import com.calsara.wrc.keyboard.databinding.MainAppHomeFragmentBinding
import com.qualeren.keyboard.utils.AspectRatioHorizontalLayoutManager
import javax.inject.Inject
import markers.Injectable
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class HomeFragment : MvpAppCompatFragment(), HomeView, ContentView, Injectable {
    /**
     * Supplies the instance that moxyPresenter creates when it needs a presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<HomeContract.Presenter>

    @Inject lateinit var navigator: HomeNavigator
    @Inject lateinit var fullScreenErrorPresenter: FullScreenErrorPresenter
    @Inject lateinit var bannersAdapterFactory: BannerAdapter.BannerStub
    @Inject lateinit var shopAdapterFactory: ShopAdapter.ShopStub
    @Inject lateinit var newsAdapterFactory: NewsAdapter.NewsStub
    @Inject lateinit var homeScreenConfig: HomeScreenConfig
    @Inject lateinit var mainAppToolbar: MainAppToolbar
    @Inject lateinit var analytics: AnalyticsTracker

    val presenter: HomeContract.Presenter by moxyPresenter { presenterProvider.get() }
    /**
     * Set at the end of onCreateView and cleared in onDestroyView; view calls made outside that
     * window do nothing.
     */
    private var binding: MainAppHomeFragmentBinding? = null
    /**
     * Both banner helpers stay null unless banners are enabled, so the banner calls made on them
     * are skipped.
     */
    private var bannersAutoscroll: ViewPagerAutoscroll? = null
    private var bannersIndicatorSync: BannerIndicatorSync? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast below requires the provider to supply a HomePresenter; the injected navigator
        // is handed to it there.
        super.onCreate(savedInstanceState)
        (presenter as HomePresenter).navigator = navigator
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MainAppHomeFragmentBinding.inflate(inflater)

        val itemSpacing = resources.getDimensionPixelSize(R.dimen.main_app_home_item_spacing)
        // One type-0 decoration is shared by the shop and news lists, splitting itemSpacing
        // between neighbours.
        val itemDecoration = GridSpacingDecoration(itemSpacing, 0)

        binding.homeScreenConfig = homeScreenConfig
        binding.title.setOnClickListener(HomeClickListener(this, 0))
        binding.shopLink.setOnClickListener(HomeClickListener(this, 1))
        binding.shareButton.setOnClickListener(HomeActionClickListener(this, 0))
        binding.stickersButton.setOnClickListener(HomeActionClickListener(this, 1))
        binding.themesButton.setOnClickListener(HomeActionClickListener(this, 2))

        // When the shop section is hidden, the title gets its dedicated top-margin dimension.
        if (!homeScreenConfig.showShop) {
            binding.title.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = resources.getDimensionPixelSize(R.dimen.main_app_home_title_margin_top)
            }
        }

        // Applies the pending data binding, including homeScreenConfig, immediately instead of
        // waiting for the next frame.
        binding.executePendingBindings()

        if (homeScreenConfig.showShop) {
            with(binding.shop) {
                addItemDecoration(itemDecoration)
                val iconSize = resources.getDimensionPixelSize(R.dimen.main_app_home_shop_size)
                // Placeholder until a non-empty showShopItems call installs the real adapter.
                adapter = SkeletonAdapter(
                    ContextCompat.getDrawable(requireContext(), R.drawable.mocha_ma_skeleton_loader_shape),
                    ViewGroup.LayoutParams(iconSize, iconSize),
                    Int.MAX_VALUE,
                    true,
                    ContextCompat.getDrawable(requireContext(), R.drawable.mocha_ma_cards_background_shape)
                )
            }
        }

        if (homeScreenConfig.showNews) {
            with(binding.news) {
                addItemDecoration(itemDecoration)
                val ratio = 1.77f
                layoutManager = AspectRatioHorizontalLayoutManager(context, ratio)
                // Placeholder until a non-empty showNews call installs the real adapter.
                adapter = SkeletonAdapter(
                    ContextCompat.getDrawable(requireContext(), R.drawable.mocha_ma_skeleton_loader_shape),
                    null,
                    Int.MAX_VALUE,
                    true,
                    ContextCompat.getDrawable(requireContext(), R.drawable.mocha_ma_cards_background_shape)
                )
            }
        }

        // The banner pager starts with a skeleton adapter and a hidden indicator; showBanners
        // later decides whether the indicator appears.
        if (homeScreenConfig.showBanners) {
            with(binding.banners) {
                adapter = SkeletonAdapter(
                    ContextCompat.getDrawable(requireContext(), R.drawable.mocha_ma_skeleton_loader_shape),
                    null,
                    1,
                    true,
                    null
                )
            }
            binding.bannersIndicator.isVisible = false

            // The helpers are created here but stay idle until showBanners subscribes them. The
            // view lifecycle, not the fragment's, pauses and resumes autoscroll.
            bannersAutoscroll = ViewPagerAutoscroll(viewLifecycleOwner.lifecycle, binding.banners)
            bannersIndicatorSync = BannerIndicatorSync(binding.bannersIndicator, binding.banners)

            with(binding.bannersIndicator) {
                setSelectedColor(requireContext().getColor(R.color.mocha_ma_bullets_active_color))
                setUnselectedColor(requireContext().getColor(R.color.mocha_ma_bullets_inactive_color))
            }
        }

        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // After these references are dropped, the fragment no longer holds the destroyed views,
        // and view calls do nothing until a new view is created.
        binding = null
        bannersAutoscroll = null
        bannersIndicatorSync = null
    }

    override fun onResume() {
        // The cast after this requires the injected toolbar to be the MainAppActivity; each resume
        // shows the bottom navigation again.
        super.onResume()
        (mainAppToolbar as MainAppActivity).showBottomNavigation()
    }

    /**
     * Called at the start of the banner, shop and news updates, including their error variants, to
     * undo showError: the content reappears and the full-screen error is hidden.
     */
    fun resetState() {
        binding?.scrollView?.isVisible = true
        fullScreenErrorPresenter.hide()
    }

    override fun setProgressVisible(visible: Boolean) {
        binding?.progressView?.isVisible = visible
    }

    /**
     * Hides the whole scroll content and shows the full-screen error over the root view until the
     * next section update calls resetState.
     */
    override fun showError() {
        binding?.let {
            it.scrollView.isGone = true
            fullScreenErrorPresenter.show(it.root)
        }
    }

    /**
     * There are three cases. An empty list stops both helpers and returns to a skeleton adapter.
     * One banner shows without autoscroll or indicator. Several banners enable both.
     */
    override fun showBanners(banners: List<BannerItem>) {
        binding?.let {
            resetState()

            if (banners.isNotEmpty()) {
                // A new adapter is created on every call, and banner clicks go straight to the
                // presenter.
                it.banners.adapter = bannersAdapterFactory.create(banners, presenter::onBannerClicked)

                if (banners.size == 1) {
                    bannersAutoscroll?.unsubscribe()
                    bannersIndicatorSync?.unsubscribe()
                } else {
                    bannersAutoscroll?.subscribe()
                    // Example for the jump below: Int.MAX_VALUE / 2 is 1073741823. With 4 banners
                    // the remainder is 3, so the pager jumps without animation to 1073741820,
                    // which is 0 modulo 4.
                    bannersIndicatorSync?.subscribe(banners.size)
                    // Start in the middle of the looped range, on the first banner
                    it.banners.setCurrentItem(Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % banners.size, false)
                }
            } else {
                bannersAutoscroll?.unsubscribe()
                bannersIndicatorSync?.unsubscribe()
                it.banners.adapter = SkeletonAdapter(
                    ContextCompat.getDrawable(requireContext(), R.drawable.mocha_ma_skeleton_loader_shape),
                    null,
                    1,
                    false,
                    null
                )
            }

            // The indicator is shown only when there are at least two banners to page through.
            it.bannersIndicator.isVisible = banners.size > 1
        }
    }

    /**
     * The list, the empty message and the failure message are switched so that exactly one is
     * visible: the list when items exist, otherwise the empty message.
     */
    override fun showShopItems(shops: List<ShopItem>) {
        binding?.let {
            resetState()

            if (shops.isNotEmpty()) {
                it.shop.isVisible = true
                it.noShopMessage.isGone = true
                it.shopLoadingFailedMessage.isGone = true

                with(it.shop) {
                    // Each click passes only the item's slug to the presenter, and the list is
                    // submitted to a newly created adapter.
                    adapter = shopAdapterFactory.create { shop -> presenter.onShopItemClicked(shop.slug) }.apply {
                        submitList(shops)
                    }
                }
            } else {
                it.shop.isGone = true
                it.noShopMessage.isVisible = true
                it.shopLoadingFailedMessage.isGone = true
            }
        }
    }

    /**
     * Shows only the failure message; the list and empty message are hidden, but the list keeps
     * its current adapter.
     */
    override fun showShopError() {
        binding?.let {
            resetState()

            it.shop.isGone = true
            it.noShopMessage.isGone = true
            it.shopLoadingFailedMessage.isVisible = true
        }
    }

    /**
     * Follows the same visibility rule as showShopItems: exactly one of the list, the empty
     * message or the failure message shows.
     */
    override fun showNews(news: List<NewsItem>) {
        binding?.let {
            resetState()

            if (news.isNotEmpty()) {
                it.news.isVisible = true
                it.noNewsMessage.isGone = true
                it.newsLoadingFailedMessage.isGone = true

                with(it.news) {
                    // Both callbacks forward only the item's url, one for item clicks and one for
                    // share clicks.
                    adapter = newsAdapterFactory.create(
                        onItemClicked = { news -> presenter.onNewsItemClicked(news.url) },
                        onShareClicked = { news -> presenter.onShareLinkClicked(news.url) }
                    ).apply {
                        submitList(news)
                    }
                }
            } else {
                it.news.isGone = true
                it.noNewsMessage.isVisible = true
                it.newsLoadingFailedMessage.isGone = true
            }
        }
    }

    /**
     * Unlike the other section updates, this skips resetState and only reveals both empty
     * messages, leaving the lists' visibility unchanged.
     */
    override fun showEmptyContentMessage() {
        binding?.let {
            it.noShopMessage.isVisible = true
            it.noNewsMessage.isVisible = true
        }
    }

    /**
     * The flag controls only the share button's visibility.
     */
    override fun showWallpapersSection(show: Boolean) {
        binding?.shareButton?.isVisible = show
    }

    override fun showNewsError() {
        binding?.let {
            resetState()

            it.news.isGone = true
            it.noNewsMessage.isGone = true
            it.newsLoadingFailedMessage.isVisible = true
        }
    }

    /**
     * Each time the view is created, one screen-shown event is sent with the screen's name and,
     * when present, its type.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val screen = AnalyticsScreen.appHome
        val event = AnalyticsEvent("ui_screen_shown")
        event.putString("name", screen.name)
        screen.type?.let { event.putString("type", it) }
        analytics.trackEvent(event)
    }
}
