/*
 * Shows one sticker pack as a four-column grid of sticker images with a download button that
 * switches between download, progress, installed, disabled and error looks. The pack id comes from
 * the arguments set by newInstance. onCreateView builds the views and then asks the presenter to
 * load the pack, and the presenter drives the screen back through the StickerPackView methods.
 * Each of those methods returns without effect once onDestroyView has cleared the binding.
 */
package app.stickers

import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.support.setDebouncedClickListener
import app.providers.GridSpacingDecoration
import app.analytics2.AnalyticsTracker
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.calsara.keyboard.features.mainApp.stickers.pack.StickerPackContract
import com.calsara.wrc.keyboard.R
import databinding.MainAppStickersStickerpackScreenBinding
import markers.Injectable
import app.analytics2.AnalyticsEvent
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import navigation.MainAppToolbar
import app.skeleton.SkeletonAdapter

class StickerPackFragment : MvpAppCompatFragment(), Injectable, StickerPackView {
  /**
   * moxyPresenter calls get() on this provider when it needs a presenter, so the presenter is
   * built through injection.
   */
  @Inject
  lateinit var presenterProvider: javax.inject.Provider<StickerPackContract.Presenter>
  private val presenter by moxyPresenter { presenterProvider.get() }
  /**
   * It is non-null only from the end of onCreateView until onDestroyView, and every view callback
   * below reads it through a null check.
   */
  private var binding: MainAppStickersStickerpackScreenBinding? = null
  @Inject
  lateinit var buttonStates: StickerButtonStates
  @Inject
  lateinit var analytics: AnalyticsTracker
  @Inject
  lateinit var mainAppToolbar: MainAppToolbar

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val headerTitle = getString(R.string.main_app_stickers_pack_toolbar_title)
    (mainAppToolbar as MainAppActivity).showTitleHeader(headerTitle)
    // A missing pack id fails before any view is inflated; newInstance is how the id gets
    // supplied.
    val packId = requireArguments().getString(STICKER_PACK_KEY) ?: throw IllegalArgumentException()
    MainAppStickersStickerpackScreenBinding.inflate(inflater, container, false).let { binding ->
      val spacing = binding.stickerList.resources.getDimensionPixelSize(
        R.dimen.main_app_stickers_pack_item_spacing
      )
      binding.stickerList.apply {
        setHasFixedSize(true)
        addItemDecoration(GridSpacingDecoration(spacing, 1))
        layoutManager = GridLayoutManager(
          /* context */ requireContext(),
          /* spanCount */ 4,
          /* orientation */ RecyclerView.VERTICAL,
          /* reverseLayout */ false
        )
      }
      binding.progressButton.button.setDebouncedClickListener {
        presenter.onDownloadButtonClick()
      }

      // Progress drawable: empty background with a horizontally clipped filled layer on top
      val progressBar = binding.progressButton.bar
      val layers = arrayOf(
        ContextCompat.getDrawable(
          /* context */ requireContext(),
          /* id */ R.drawable.mocha_ma_cta_buttons_loading_empty_background_shape
        ),
        ClipDrawable(
          /* drawable */
          ContextCompat.getDrawable(
            /* context */ requireContext(),
            /* id */ R.drawable.mocha_ma_cta_buttons_loading_filled_background_shape
          ),
          /* gravity */ Gravity.LEFT,
          /* orientation */ ClipDrawable.HORIZONTAL
        )
      )
      val layerDrawable = LayerDrawable(layers)

      // These ids let ProgressBar find its layers: the layer tagged progress is clipped to the
      // current progress level, while the background layer is drawn whole beneath it.
      layerDrawable.setId(0, android.R.id.background)
      layerDrawable.setId(1, android.R.id.progress)

      progressBar.progressDrawable = layerDrawable
      // Assigned after setup and before loadPack, so callbacks triggered by loading find a fully
      // configured binding.
      this.binding = binding
    }

    presenter.loadPack(packId)

    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding releases the old view tree; presenter callbacks that arrive afterwards
    // return early at their null checks.
    binding = null
  }

  /**
   * Download and disabled states take a plural resource formatted with the quantity. For example,
   * quantity 3 becomes getQuantityString(textRes, 3, 3), which picks the plural form and fills in
   * the count. If quantity is null their text is null and the button shows none. All other states
   * use the plain string.
   */
  fun applyButtonState(
    button: AppCompatButton,
    state: StickerButtonStates.ButtonState,
    quantity: Int? = null,
    quantityText: Int? = null,
  ) {
    // The branches match by equality, and ButtonState compares by identity, so only the exact
    // instances from the injected buttonStates match here.
    val buttonTextRes = when (state) {
      buttonStates.downloadState -> quantity?.let {
        button.resources.getQuantityString(state.textRes, quantity, quantity)
      }

      buttonStates.disabledState -> quantity?.let {
        button.resources.getQuantityString(state.textRes, quantity, quantity)
      }

      else -> getString(state.textRes)
    }

    button.text = buttonTextRes
    button.setBackgroundResource(state.backgroundRes)
    button.setTextColor(ContextCompat.getColor(button.context, state.textColor))
  }

  override fun showDownloadButton(availableCount: Int) {
    val progressBarView = binding?.progressButton ?: return

    progressBarView.bar.visibility = View.GONE
    applyButtonState(
      button = progressBarView.button,
      state = buttonStates.downloadState,
      quantity = availableCount
    )
    progressBarView.button.isClickable = true
  }

  override fun showDownloadProgress(progress: Int) {
    val buttonView = binding?.progressButton?.button ?: return
    // Clicks are blocked during a download. showDownloadButton, showInstalledButton and
    // showErrorButton make the button clickable again, while showDisabledButton leaves
    // clickability as it was.
    buttonView.isClickable = false
    applyButtonState(
      button = buttonView,
      state = buttonStates.downloadingState
    )

    val progressView = binding?.progressButton?.bar ?: return
    progressView.progress = progress
    progressView.visibility = View.VISIBLE
  }

  override fun showLoading() {
    val recycler = binding?.stickerList ?: return
    // The skeleton adapter stands in until showPack installs the real one. If there is no context
    // or the drawable is missing, the adapter is set to null.
    recycler.adapter = context?.let { ctx ->
      ContextCompat.getDrawable(ctx, R.drawable.mocha_ma_skeleton_loader_shape)?.let { placeholder ->
        SkeletonAdapter(
          /* placeholder = */ placeholder
        )
      }
    }
  }

  override fun setContentVisible(visible: Boolean) {
    // INVISIBLE, unlike GONE, keeps the button's space in the layout.
    binding?.progressButton?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
  }

  override fun goBack() {
    parentFragmentManager.run {
      popBackStack()
    }
  }

  override fun setButtonEnabled(enabled: Boolean) {
    binding?.let { it.progressButton.button.isEnabled = enabled }
  }

  override fun showInstalledButton() {
    val progressBarView = binding?.progressButton ?: return

    progressBarView.bar.visibility = View.GONE
    applyButtonState(
      button = progressBarView.button,
      state = buttonStates.installedState
    )
    progressBarView.button.isClickable = true
  }

  override fun showDisabledButton(stickersLeftToUnblock: Int) {
    val progressBarView = binding?.progressButton ?: return

    progressBarView.bar.visibility = View.GONE
    applyButtonState(
      button = progressBarView.button,
      state = buttonStates.disabledState,
      quantity = stickersLeftToUnblock
    )
  }

  override fun showPack(pack: StickerPack) {
    val screenType = pack.event

    // Sent on every showPack call, including when Moxy replays this command to a re-attached view,
    // so one visit can report the screen more than once.
    val analyticsEvent = AnalyticsEvent("ui_screen_shown")
    analyticsEvent.putString("name", screenType.name)
    screenType.type?.let { analyticsEvent.putString("type", it) }

    analytics.trackEvent(analyticsEvent)

    binding?.let {
      it.title.text = pack.name

      it.stickerList.adapter = context?.let { ctx ->
        ContextCompat.getDrawable(ctx, R.drawable.mocha_ma_skeleton_loader_shape)?.let { placeholder ->
          StickerUrlAdapter(
            /* stickerUrls = */ pack.stickerUrls,
            /* placeholder = */ placeholder
          )
        }
      }
    }
  }

  override fun showErrorButton() {
    val progressBarView = binding?.progressButton ?: return

    progressBarView.bar.visibility = View.GONE
    applyButtonState(
      button = progressBarView.button,
      state = buttonStates.errorState
    )
    progressBarView.button.isClickable = true
  }

  companion object {
    const val STICKER_PACK_KEY = "sticker_pack_key"

    fun newInstance(packId: String) = StickerPackFragment().apply {
      arguments = Bundle().apply { putString(STICKER_PACK_KEY, packId) }
    }
  }
}
