/*
 * Shows the wallpaper catalogue as a two-column grid driven by a Moxy presenter, which calls the
 * view methods here. The grid starts with a skeleton adapter and swaps to a real adapter on the
 * first wallpaper list. Error and empty states hide the grid and hand the root view to a
 * full-screen presenter. Taps go to the presenter, and openWallpaper replaces the screen with a
 * single-wallpaper fragment.
 */
package app.wallpapers

import app.skeleton.SkeletonAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.providers.GridSpacingDecoration
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers.WallpapersContract
import com.calsara.wrc.keyboard.R
import databinding.MainAppThemesWallpapersFragmentBinding
import markers.Injectable
import javax.inject.Provider
import app.errors.FullScreenErrorPresenter
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import navigation.replace
import screens.WallpaperFragment

class WallpapersFragment : MvpAppCompatFragment(), WallpapersView, Injectable {
    /**
     * The binding exists only between onCreateView and onDestroyView. Every view method checks it,
     * so calls arriving without a view do nothing.
     */
    private var binding: MainAppThemesWallpapersFragmentBinding? = null

    @Inject
    lateinit var presenterProvider: Provider<WallpapersContract.Presenter>
    /**
     * moxyPresenter keeps the presenter across configuration changes, so the provider is asked for
     * a new one only when none is kept.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    @Inject lateinit var fullScreenErrorPresenter: FullScreenErrorPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainAppThemesWallpapersFragmentBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.wallpapersList?.let {
            it.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            // The 2 here repeats the grid's span count.
            it.addItemDecoration(
                    GridSpacingDecoration(
                            it.resources.getDimensionPixelSize(R.dimen.main_app_themes_wallpapers_spacing),
                            2
                    )
            )

            val placeholder = d0.a_2.c_2.b(requireContext(), R.drawable.mocha_ma_skeleton_loader_shape)

            // Placeholder cells fill the grid at full width and fixed item height until real data
            // arrives.
            it.adapter = SkeletonAdapter(
                    placeholder,
                    ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            it.context.resources.getDimensionPixelSize(R.dimen.main_app_themes_wallpapers_item_height)
                    )
            )
        }
    }

    /**
     * The grid is hidden first so the full-screen message is the only content.
     */
    override fun showError() {
        binding?.let {
            it.wallpapersList.visibility = View.GONE

            fullScreenErrorPresenter.showError(it.root)
        }
    }

    override fun showEmpty() {
        binding?.let {
            it.wallpapersList.visibility = View.GONE

            fullScreenErrorPresenter.showEmpty(it.root)
        }
    }

    override fun showContent() {
        binding?.let {
            it.wallpapersList.visibility = View.GONE

            fullScreenErrorPresenter.showContentError(it.root)
        }
    }

    override fun showWallpapers(wallpapers: List<Wallpaper>) {
        binding?.let {
            // Any earlier error or empty message is removed before the grid reappears.
            fullScreenErrorPresenter.hide()
            it.wallpapersList.visibility = View.VISIBLE

            // On the first call the adapter is still the skeleton one, so the cast gives null and
            // a new WallpaperAdapter is installed. Later calls reuse it, so its setter can diff
            // against the list already shown.
            val adapter = it.wallpapersList.adapter as? WallpaperAdapter
                            ?: WallpaperAdapter(presenter::showWallpaper).also { adapter ->
                    it.wallpapersList.adapter = adapter
                }

            adapter.wallpapers = wallpapers
        }
    }

    override fun openWallpaper(wallpaper: Wallpaper) {
        requireActivity().supportFragmentManager.replace(
                WallpaperFragment().apply {
                    arguments = Bundle().apply {
                        // Only the url goes to the next screen, under the key wallpaper_url.
                        putString("wallpaper_url", wallpaper.url)
                    }
                }
        )
    }
}
