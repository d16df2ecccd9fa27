/*
 * Shows one filtered list of sticker packs as an MVP view driven by a Moxy presenter. The filter
 * goes into the arguments as an ordinal in newInstance and is read back in onCreate to configure
 * the presenter and in onViewCreated to pick the analytics screen. onCreateView installs a
 * skeleton adapter, which the first showPacks call swaps for the PackListAdapter; loading, error
 * and unavailable states hide the list and let the full-screen error presenter draw into the root.
 * Resume and pause start and stop the presenter, and the binding is dropped when the view is
 * destroyed, so later view commands do nothing.
 */
package stickers.packs

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsTracker
import app.databinding.MainAppStickersMainListBinding
import app.errors.FullScreenErrorPresenter
import markers.Injectable as MainAppScreen
import app.skeleton.SkeletonAdapter
import app.stickers.StickerPackFragment
import app.analytics2.AnalyticsEvent
import app.util.addFragment
import com.calsara.keyboard.features.mainApp.stickers.StickerListFilter
import com.calsara.keyboard.features.mainApp.stickers.mainPacks.StickerPacksContract
import com.calsara.wrc.keyboard.R
import javax.inject.Inject
import javax.inject.Provider
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The Fragment that shows a list of sticker packs
 * in a RecyclerView
 */
class StickerPacksFragment : MvpAppCompatFragment(), MainAppScreen, StickerPacksView {
    companion object {
        private const val ARG_TYPE = "type_key"

        fun newInstance(filter: StickerListFilter) = StickerPacksFragment().apply {
            // The filter is stored as its ordinal and mapped back with values(), so both sides
            // depend on the same enum order.
            arguments = Bundle().apply { putInt(ARG_TYPE, filter.ordinal) }
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<StickerPacksContract.Presenter>

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * The provider is only asked for a presenter when Moxy needs a new one, so injection must be
     * done before the first use in onCreate.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }
    /**
     * Created once per fragment and reused if the view is recreated; row taps go through
     * onStickersSelected, button taps straight to presenter.onPackClicked.
     */
    private val adapter by lazy {
        PackListAdapter(
            ::onStickersSelected,
            presenter::onPackClicked
        )
    }

    @Inject
    lateinit var fullScreenErrorPresenter: FullScreenErrorPresenter
    /**
     * Non-null only between onCreateView and onDestroyView; every view method guards against null.
     */
    private var binding: MainAppStickersMainListBinding? = null

    /**
     * Goes through the presenter, which then calls showPackDetails back on this view.
     */
    private fun onStickersSelected(pack: PackView) {
        presenter.showPackDetails(pack)
    }

    override fun showPackDetails(pack: PackView) {
        // Uses the activity's fragment manager, so the detail screen is added there rather than
        // inside this fragment.
        requireActivity().supportFragmentManager.addFragment(
            StickerPackFragment.newInstance(pack.id)
        )
    }

    override fun showPacks(packs: List<PackView>, showPlaceholders: Boolean) {
        // Returns silently when there is no view.
        val binding = binding ?: return
        binding.packs.apply {
            binding.emptyMessage.visibility = View.GONE
            fullScreenErrorPresenter.hide()
            visibility = View.VISIBLE
            // The first call replaces the SkeletonAdapter from onCreateView; later calls keep the
            // same adapter.
            if (this.adapter !is PackListAdapter) {
                this.adapter = this@StickerPacksFragment.adapter
            }
        }
        adapter.apply {
            // Example: 10 packs with showPlaceholders gives 14 rows, the last 4 of them skeletons.
            placeholderCount = if (showPlaceholders) 4 else 0
            notifyDataSetChanged()
        }
        // Set after the count so the final refresh shows both the packs and the skeleton rows.
        adapter.updatePacks(packs)
    }

    override fun showLoading() {
        binding?.apply {
            packs.visibility = View.GONE
            emptyMessage.visibility = View.GONE
            // The root is cast because the error presenter draws its loading state into a
            // ViewGroup.
            fullScreenErrorPresenter.showLoading(root as ViewGroup)
        }
    }

    override fun showError() {
        binding?.apply {
            packs.visibility = View.GONE
            emptyMessage.visibility = View.GONE
            fullScreenErrorPresenter.showError(root as ViewGroup)
        }
    }

    override fun showUnavailableMessage() {
        binding?.apply {
            packs.visibility = View.GONE
            emptyMessage.visibility = View.GONE
            // If the drawable cannot be loaded, the return below leaves the method with the list
            // already hidden and no message shown.
            fullScreenErrorPresenter.showMessage(
                root as ViewGroup,
                drawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.mocha_ma_empty_graphic_stickers_type_icon
                )
                    ?: return,
                textRes = R.string.main_app_stickers_list_loading_unavailable_installed_title,
                tint = null
            )
        }
    }

    override fun removePack(pack: PackView) {
        adapter.removePack(pack)
    }

    override fun showEmptyMessage() {
        // Only shows the message; the list and any overlay keep their current visibility.
        binding?.emptyMessage?.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same ordinal mapping as newInstance; the presenter needs the filter before it loads
        // anything.
        val filter = StickerListFilter.values()[requireArguments().getInt(ARG_TYPE)]
        presenter.setPacksType(filter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MainAppStickersMainListBinding.inflate(inflater)

        binding?.packs?.apply {
            this.layoutManager = LinearLayoutManager(requireContext())
            // Adds the same margin above and below each row, so two adjacent rows are separated by
            // twice the dimension.
            this.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.top = requireContext().resources
                        .getDimensionPixelSize(R.dimen.main_app_stickers_pack_item_margin_vertical)
                    outRect.bottom = outRect.top
                }
            })

            // Skeleton rows stay until the first packs are shown
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                requireContext().resources
                    .getDimensionPixelSize(R.dimen.main_app_stickers_pack_item_placeholder_height)
            ).let {
                // Full-width skeleton rows with a fixed placeholder height from resources.
                adapter = SkeletonAdapter(
                    placeholderDrawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.mocha_ma_skeleton_loader_shape
                    ),
                    layoutParams = it
                )
            }
        }

        // Safe because binding was assigned just above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached before the binding is dropped.
        binding?.packs?.adapter = null
        binding = null
        // Removes any overlay the error presenter added to the destroyed root.
        fullScreenErrorPresenter.hide()
    }

    override fun onPause() {
        super.onPause()
        // The presenter is stopped in onPause, so it runs only while the fragment is resumed.
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
        presenter.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any filter other than ALL is reported as the installed screen.
        val screen = when (StickerListFilter.values()[requireArguments().getInt(ARG_TYPE)]) {
            StickerListFilter.ALL -> AnalyticsScreen.appStickersAll
            else -> AnalyticsScreen.appStickersInstalled
        }

        val event = AnalyticsEvent("ui_screen_shown")
        event.putString("name", screen.name)
        // The type is added only when the screen defines one.
        screen.type?.let { event.putString("type", it) }
        analytics.trackEvent(event)
    }
}
