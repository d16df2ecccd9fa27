package app.ui.actions

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ViewSwitcher
import app.events.ViewPresenter
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView

class ToolbarSlideAnimator(val toolbar: ToolbarView) : ViewPresenter.VisibilityListener {

    /**
     * Fractions are of the view's own height: 0 to -1 leaves upward, 1 to 0 enters from below.
     */
    val slideOutUp = createSlide(0f, -1f)

    val slideInUp = createSlide(1f, 0f)

    val slideOutDown = createSlide(0f, 1f)

    val slideInDown = createSlide(-1f, 0f)

    // Vertical slide, measured in fractions of the view's own height.
    fun createSlide(fromY: Float, toY: Float): Animation {
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            fromY,
            Animation.RELATIVE_TO_SELF,
            toY,
        ).apply {
            // Both halves of a flip run 200 ms at the same time.
            duration = 200L
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Repeated calls with an unchanged state return early, so the switcher never flips twice
        // for one change.
        if (toolbar.expanded == visible) {
            return
        }

        toolbar.expanded = visible

        val buttons = toolbar.buttonViews
        // Only the placeholder button view is animated, and only when it is a ViewSwitcher; otherwise
        // the expanded state changes with no animation.
        val flipper = buttons.getOrNull(ToolbarView.PLACEHOLDER_INDEX) as? ViewSwitcher
            ?: return

        if (toolbar.expanded) {
            flipper.outAnimation = slideOutUp
            flipper.inAnimation = slideInUp
        } else {
            flipper.outAnimation = slideOutDown
            flipper.inAnimation = slideInDown
        }
        flipper.showNext()
    }
}
