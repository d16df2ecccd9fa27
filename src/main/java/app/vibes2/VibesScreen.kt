/*
 * Builds the vibes panel on top of SearchFormBinder. It provides a horizontal section bar, a
 * full-screen preview shown as a hover view, and an offline state that fills the grid with
 * placeholders. vibeViewTypeParams and presenter are lateinit and must be assigned before
 * setupViews, the lazy grid pieces or the action getters are used, because all of them read these
 * properties. The offline styling and grid setup run only once, guarded by errorShown, while later
 * calls just toggle visibility.
 */
package app.vibes2

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.theme.KeyboardBackgroundStyles
import app.di2.PackView
import app.events.ImeActions
import app.events.KeyboardViewController
import app.keyboard.ui.KeyboardAbcStyle
import app.keyboard.vibes.SearchFormBinder
import app.keyboard.support.PopupController
import app.providers.GridSpacingDecoration
import themeitems.SelectableItem
import app.widgets.ErrorBarSkeletonProvider
import app.utils.resolveColor
import com.bumptech.glide.Glide
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesBottomNavigationBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesFullScreenPreviewBinding

/**
 * Screen with the vibes panel and its sections.
 */
class VibesScreen(
    context: Context,
    private val viewsHandler: KeyboardViewController,
    editor: ImeActions,
    private val styles: ErrorBarSkeletonProvider,
    private val backgroundStyles: KeyboardBackgroundStyles,
    handler: Handler,
    longClickHandler: PopupController,
    private val abcBarStyles: KeyboardAbcStyle,
    private val placeholdersAdapterFactory: PlaceholderAdapter.StylesHolder,
) : SearchFormBinder<VibeItem>(
    context, viewsHandler, editor, styles, backgroundStyles, handler, longClickHandler
) {

    lateinit var vibeViewTypeParams: VibeViewTypeParams
    lateinit var presenter: PackView<VibeItem>

    /**
     * Hides every view and then drops the preview's drawable so the image is not kept after
     * closing.
     */
    private val onClearRequested: () -> Unit = {
        viewsHandler.hideAll()
        fullScreenPreviewBinding.vibeImage.setImageDrawable(null)
    }

    /**
     * Lazy, so the span count is read from vibeViewTypeParams only on first use, after it has been
     * assigned.
     */
    private val placeholdersAdapter by lazy {
        PlaceholderAdapter(
            placeholdersAdapterFactory.styles,
            context.resources.getInteger(vibeViewTypeParams.portraitSpanCountResource),
        )
    }

    /**
     * Uses the same span count resource as the placeholder adapter, laid out vertically.
     */
    private val gridLayoutManager by lazy {
        StaggeredGridLayoutManager(
            context.resources.getInteger(vibeViewTypeParams.portraitSpanCountResource),
            StaggeredGridLayoutManager.VERTICAL,
        )
    }

    val bottomNavigationBinding: MochaVibesBottomNavigationBinding =
        MochaVibesBottomNavigationBinding.inflate(LayoutInflater.from(context)).apply {
            root.layoutParams = ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
            sections.layoutManager = LinearLayoutManager(sections.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // Property initializers run after the superclass constructor, so binding from
            // SearchFormBinder must already exist when this line runs.
            binding.abcBar.setContextView(root)
        }

    /**
     * Inflated only on the first preview. The overlay color is applied once at that point.
     */
    val fullScreenPreviewBinding by lazy {
        MochaVibesFullScreenPreviewBinding.inflate(LayoutInflater.from(context)).apply {
            root.setBackgroundColor(context.resolveColor(R.attr.mocha_overlay_color))
        }
    }

    /**
     * Each bound reference reads presenter when the getter is called, so presenter must already be
     * set by then.
     */
    override fun getBackAction(): () -> Unit = presenter::onDetach
    override fun getTouchAction(): () -> Unit = onClearRequested
    override fun getSearchAction(): () -> Unit = presenter::onOpen
    override fun getClearAction(): () -> Unit = presenter::onClose
    /**
     * getHintText returns searchHint as it stands.
     */
    override fun getHintText(): Int = vibeViewTypeParams.searchHint
    override fun hideAll() {
        bottomNavigationBinding.sections.visibility = View.GONE
    }
    override fun notifySelected(selectedTab: Int) { scrollToPosition(bottomNavigationBinding.sections, selectedTab) }
    override fun submitSections(sections: List<SelectableItem>) {
        // Each call replaces the adapter with one over the new list and makes the bar visible
        // again after hideAll.
        bottomNavigationBinding.sections.adapter = VibesAdapter2(
            sections, presenter::onSectionSelected, abcBarStyles
        )
        showSections()
    }
    fun showSections() {
        bottomNavigationBinding.sections.visibility = View.VISIBLE
    }

    override fun setupViews() {
        super.setupViews()
        with(bottomNavigationBinding) {
            // When the image is hidden, the divider is hidden with it, so no separator is left
            // standing alone.
            if (vibeViewTypeParams.showBottomRightImage) {
                divider.setBackgroundColor(abcBarStyles.separatorColor)
                bottomRightImage.setImageDrawable(vibeViewTypeParams.bottomRightImageDrawable)
                // A null callback makes the tap do nothing.
                bottomRightImage.setOnClickListener { vibeViewTypeParams.onBottomRightImageClicked?.invoke(viewsHandler) }
            } else {
                divider.visibility = View.GONE
                bottomRightImage.visibility = View.GONE
            }
        }
    }

    fun showFullScreenPreview(vibeItem: VibeItem) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Gives a 5 ms haptic pulse. API 26 and later use VibrationEffect, and older versions use
        // the deprecated duration overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(5L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(5L)
        }
        Glide.with(context)
            .asDrawable()
            .load(vibeItem.previewFormat.url)
            .into(fullScreenPreviewBinding.vibeImage)
        // The hover view is set only when the preview is not in a window yet, so repeated calls
        // only replace the image.
        if (!fullScreenPreviewBinding.root.isAttachedToWindow) {
            viewsHandler.setHoverView(fullScreenPreviewBinding.root)
        }
    }

    /**
     * Set once the offline styling has run. Nothing here resets it, so later errors only toggle
     * visibility.
     */
    var errorShown = false

    fun updateErrorState(show: Boolean) {
        // The empty group and the bottom bar are toggled against each other on every call; show =
        // true hides the section bar.
        binding.emptyGroup.visibility = if (show) View.VISIBLE else View.GONE
        bottomNavigationBinding.root.visibility = if (show) View.GONE else View.VISIBLE
        // The styling, the touch blocker, the decoration and the grid are added only on the first
        // error, so they are never stacked twice.
        if (show && !errorShown) {
            binding.apply {
                emptyState.background = backgroundStyles.createBackgroundDrawable()
                with(hintText) {
                    text = context.getString(R.string.mocha_vibes_no_internet_connection)
                    setTextColor(
                        styles.getThemeResources()
                            .kb_error_bar_message_text
                            .getValue(R.color.mocha_kb_error_bar_message_text)
                    )
                    setCompoundDrawablesWithIntrinsicBounds(
                        styles.getThemeResources().kb_error_connection_type_icon
                            .getValue(R.drawable.mocha_kb_error_connection_type_icon),
                        null,
                        null,
                        null,
                    )
                }
                headerDivider.background =
                    styles.getThemeResources().kb_error_bar_separator_shape.getValue(R.drawable.mocha_kb_error_bar_separator_shape)
                with(recyclerView) {
                    // Swallows every touch on the list, so placeholder cells cannot be tapped or
                    // scrolled.
                    addOnItemTouchListener(NoOpItemTouchListener())
                    addItemDecoration(
                        GridSpacingDecoration(
                            this@VibesScreen.context.resources.getDimensionPixelSize(R.dimen.mocha_vibes_spacing),
                            3
                        )
                    )
                    layoutManager = gridLayoutManager
                    // Placeholders are shown once the list has been laid out.
                    val showPlaceholders = Runnable { adapter = placeholdersAdapter }
                    // A zero width or height means the list is not measured yet, so the adapter is
                    // posted to run after the current pass.
                    if (height > 0 && width > 0) {
                        showPlaceholders.run()
                    } else {
                        this@VibesScreen.handler.post(showPlaceholders)
                    }
                }
                // Marks the setup as done so later calls skip this block.
                errorShown = true
            }
        }
    }
}
