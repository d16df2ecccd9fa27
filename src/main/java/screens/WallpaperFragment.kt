/*
 * Shows a single wallpaper. onCreate hands the "wallpaper_url" argument to a Moxy presenter,
 * onCreateView inflates the binding, and onViewCreated sets the toolbar title, the button and a
 * skeleton placeholder. The presenter then drives the screen through the WallpaperView methods: it
 * toggles the button, loads the thumbnail, shows a full-screen error or opens WallpaperSetDialog.
 * Each binding access is null-safe because the binding exists only between onCreateView and
 * onDestroyView.
 */
package screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper.WallpaperContract
import com.calsara.wrc.keyboard.R

import app.errors.FullScreenErrorPresenter

import navigation.MainAppToolbar

import databinding.MainAppThemesWallpaperFragmentBinding

import javax.inject.Inject

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import markers.Injectable as ScreenLifecycle

import ui.WallpaperSetDialog

import javax.inject.Provider

internal class WallpaperFragment : MvpAppCompatFragment(),
    ScreenLifecycle,
    WallpaperView {

    @Inject
    lateinit var mainAppToolbar: MainAppToolbar

    @Inject
    lateinit var presenterProvider: Provider<WallpaperContract.Presenter>

    @Inject
    lateinit var fullScreenErrorPresenter: FullScreenErrorPresenter

    /**
     * moxyPresenter creates the presenter lazily through presenterProvider, so injection must be
     * done before onCreate first reads it.
     */
    val presenter: WallpaperContract.Presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Non-null only while the view exists. View calls that arrive outside that window skip their
     * UI work.
     */
    private var binding: MainAppThemesWallpaperFragmentBinding? = null

    override fun setButtonEnabled(isEnabled: Boolean) {
        // Returns early when there is no view. The AddToEndSingle strategy in WallpaperView keeps
        // the latest call so it can be replayed later.
        val textView = binding?.button ?: return
        textView.isEnabled = isEnabled
        // The drawable and text colour switch together between the primary and disabled sets, so
        // the button's look follows its enabled state.
        if (isEnabled) {
            textView.background =
                ContextCompat.getDrawable(textView.context, R.drawable.mocha_ma_cta_buttons_primary_background_shape)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.mocha_ma_cta_buttons_primary_text))
        } else {
            textView.background =
                ContextCompat.getDrawable(textView.context, R.drawable.mocha_ma_cta_buttons_disabled_background_shape)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.mocha_ma_cta_buttons_disabled_text))
        }
    }

    override fun showThumbnail(thumbnail: String) {
        binding?.let {
            it.loader.visibility = View.VISIBLE
            // The skeleton drawable is the placeholder while the thumbnail loads. If the drawable
            // cannot be resolved, load is not called, but the loader stays visible.
            ContextCompat.getDrawable(requireContext(), R.drawable.mocha_ma_skeleton_loader_shape)?.let { placeholder ->
                it.preview.load(placeholder, thumbnail, ImageView.ScaleType.CENTER)
            }
        }
        // This runs even without a binding, so any earlier error overlay is cleared whenever a
        // thumbnail arrives.
        fullScreenErrorPresenter.hide()
    }

    override fun showError() {
        binding?.let {
            // The loader is hidden before the error overlay is placed on the root view.
            it.loader.visibility = View.GONE
            fullScreenErrorPresenter.show(it.root)
        }
    }

    override fun showPreview(wallpaperUrl: String) {
        // The URL is passed under the same "wallpaper_url" key this fragment reads. The dialog is
        // shown through the child fragment manager, which ties it to this fragment.
        WallpaperSetDialog().apply {
            arguments = Bundle().apply {
                putString("wallpaper_url", wallpaperUrl)
            }
        }.show(childFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument throws IllegalArgumentException, so the fragment fails during
        // creation rather than later.
        presenter.wallpaperUrl = arguments?.getString("wallpaper_url")
            ?: throw IllegalArgumentException("No wallpaper url passed")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return MainAppThemesWallpaperFragmentBinding.inflate(inflater).run {
            // The binding is stored before root is returned, so the view callbacks can use it from
            // this point.
            binding = this
            root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainAppToolbar.showTitleHeader(getString(R.string.main_app_themes_wallpapers))

        binding?.let {
            // A tap opens the set-wallpaper dialog through the presenter.
            it.button.setOnClickListener { presenter.showWallpaperPreview() }
            it.preview.apply {
                image.background =
                    ContextCompat.getDrawable(context, R.drawable.mocha_ma_wallpaper_preview_shape)
                // With the rounded shape set as background, this clips the image to that shape's
                // outline.
                image.clipToOutline = true
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                ContextCompat.getDrawable(requireContext(), R.drawable.mocha_ma_skeleton_loader_shape)?.let { placeholder ->
                    showPlaceholder(placeholder, true)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the binding first stops later presenter calls from touching the destroyed view
        // hierarchy.
        binding = null
        super.onDestroyView()
    }

    companion object
}
