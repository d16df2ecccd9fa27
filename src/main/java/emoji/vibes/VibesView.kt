/*
 * Drives portrait emoji search on the shared EmojiKeyboardView's expandable list. Any touch the
 * list sees calls presenter.onStart without taking the event, and the clear button closes the
 * search. prepareView hands the presenter to the shared view, binds the expand and minimize
 * callbacks, and captures the list. getRecyclerView therefore needs prepareView first. Results are
 * shown in a vertical grid, and empty states are passed on to the shared view.
 */
package emoji.vibes

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import app.di2.PackCallbackRegistry
import app.di2.PackView
import app.events.KeyboardViewController
import app.keyboard.vibes.VibesSearchPortraitController
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView

internal class VibesView(
    private val viewsHandler: KeyboardViewController,
    private val genericEmojiScreenViewHandler: EmojiKeyboardView
) : VibesSearchPortraitController<EmojiView>(viewsHandler, genericEmojiScreenViewHandler), PackCallbackRegistry {
    /**
     * Set by setCallback; the touch listener and clear button read it when they fire, so it must
     * be set before the first touch.
     */
    internal lateinit var presenter: PackView<EmojiView>
    private lateinit var expandableRecyclerView: ExpandableRecyclerView

    init {
        genericEmojiScreenViewHandler.binding.expandableList.apply {
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                // Runs for every event of a gesture, moves included, so onStart can be called many
                // times; returning false leaves the touch to the list and its children.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    presenter.onStart()
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    presenter.onStart()
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }

            })
        }
        // searchClear is nullable, so a layout without it simply gets no clear listener.
        genericEmojiScreenViewHandler.binding.searchClear?.setOnClickListener { presenter.onClose() }

    }

    override fun setCallback(callback: PackView<EmojiView>) {
        this.presenter = callback
    }

    override fun prepareView() {
        genericEmojiScreenViewHandler.presenter = presenter
        genericEmojiScreenViewHandler.setupViews()
        genericEmojiScreenViewHandler.binding.expandableList.run {
            // Expand and minimize events from the list are forwarded to the presenter.
            this.bindViewsHandler(
                this@VibesView.viewsHandler,
                presenter::onExpanded,
                presenter::onMinimized)
            // Reading the list through getRecyclerView before this assignment throws
            // UninitializedPropertyAccessException.
            expandableRecyclerView = this
        }
    }

    override fun getRecyclerView(): ExpandableRecyclerView {
        return expandableRecyclerView
    }

    override fun showItems(vibes: List<EmojiView>) {
        genericEmojiScreenViewHandler.run {
            // A new vertical grid layout manager is built on every call, with the same span-count
            // resource as the landscape view.
            setupVibes(vibes,binding.expandableList, adapter,ExpandableRecyclerView.ControlScrollGridLayoutManager(
                context,
                context.resources.getInteger(R.integer.mocha_vibes_emoji_horizontal_span), RecyclerView.VERTICAL,false))
        }
    }

    override fun showEmptyState(
        icon: Drawable,
        @Px textHeightPx: Int,
        errorBarHeightPx: Int
    ) {
        // The shared view builds the empty state from the icon and both pixel heights.
        genericEmojiScreenViewHandler.bindAdapter(genericEmojiScreenViewHandler.binding.expandableList, icon,textHeightPx, errorBarHeightPx)
    }
}
