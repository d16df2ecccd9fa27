/*
 * A list that also serves as a drag handle for the keyboard area's height. Once a gesture passes a
 * threshold, and the list cannot or may not scroll, the gesture is claimed. Moves then resize the
 * area through the bound KeyboardViewController. On release, a target height is chosen from the
 * fling speed or the nearest boundary and animated to. A posted settle step then checks whether
 * the height sits exactly at a boundary, switches list scrolling through the layout manager's
 * ScrollControl, and fires onExpand or onCollapse. bindViewsHandler must run before touches
 * arrive.
 */
package com.qualeren.keyboard.framework.internal

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.keyboard.ui.AnimationUpdateListener

import com.calsara.wrc.keyboard.R

import app.events.KeyboardViewController

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round

import app.utils.KeyboardUtils

/**
 * A RecyclerView whose vertical drags resize the keyboard area between the
 * alphanumeric keyboard height and the maximum expanded height.
 */
class ExpandableRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs), RecyclerView.OnItemTouchListener {

    /**
     * This is set only by setLayoutManager and stays null until a layout manager is assigned.
     */
    private var scrollControl: ScrollControl? = null
    /**
     * Reading this before bindViewsHandler throws UninitializedPropertyAccessException.
     */
    lateinit var viewsHandler: KeyboardViewController
    private var onExpand: (() -> Unit)? = null
    private var onCollapse: (() -> Unit)? = null
    internal var heightAnimator: ValueAnimator? = null
    private val deltaThreshold: Float
    private val flingThreshold: Int
    /**
     * This is the raw Y of the last ACTION_DOWN. It is used both for the intercept travel and for
     * the release speed.
     */
    private var downY: Int = -1
    /**
     * A value of -1 means no drag anchor is set, so the next move records the anchor instead of
     * resizing.
     */
    private var dragStartY = -1
    private var startHeight = -1
    internal val settleRunnable = Runnable { snapToBoundary() }
    private val handler = Handler(Looper.getMainLooper())
    internal val settleHandler: Handler get() = handler

    init {
        addOnItemTouchListener(this)
        deltaThreshold =
            resources.getDimension(R.dimen.mocha_expandable_recycler_delta_threshold)
        flingThreshold =
            resources.getDimensionPixelSize(R.dimen.mocha_expandable_recycler_fling_threshold)
    }

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, e: MotionEvent): Boolean {
        // When expansion is not allowed, no gesture is claimed, and running animations and pending
        // settles are left alone.
        if (!KeyboardUtils.canExpand(context)) {
            return false
        }
        heightAnimator?.cancel()
        // This must follow the cancel, because cancelling a started animator calls onAnimationEnd,
        // which posts a settle.
        handler.removeCallbacks(settleRunnable)
        val rawY = e.rawY.toInt()
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = rawY
                // Not claiming ACTION_DOWN lets the list's children still receive taps.
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                val delta = rawY - downY
                val control = scrollControl
                // With list scrolling on, only a downward drag from the top of the list claims the
                // gesture. Scrolling is then switched off so the list stops moving. For example,
                // with a threshold of 10 and a delta of 15 at the top, the gesture is intercepted.
                // Otherwise travel in either direction past the threshold claims it.
                if (control != null && control.isScrollEnabled()) {
                    if (delta > deltaThreshold && !canScrollVertically(-1)) {
                        control.setScrollEnabled(false)
                        return true
                    }
                } else {
                    if (Math.abs(delta) > deltaThreshold) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun onTouchEvent(recyclerView: RecyclerView, e: MotionEvent) {
        handler.removeCallbacks(settleRunnable)
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                // The first move after interception only records the anchor and the value from
                // getSelectedIndex, so that event does not resize.
                if (dragStartY == -1) {
                    dragStartY = e.rawY.toInt()
                    startHeight = viewsHandler.getSelectedIndex()
                } else {
                    dragTo(e)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancel does no snapping. The settle acts only if the height already sits at a
                // boundary.
                dragStartY = -1
                handler.post(settleRunnable)
            }
            MotionEvent.ACTION_UP -> {
                // The anchor must still be set here, because dragTo reads dragStartY before it is
                // reset.
                val height = dragTo(e)
                dragStartY = -1
                val rawY = e.rawY.toInt()
                // This gives the speed in px/s, positive when moving downward. For example, 300px
                // in 0.2s gives 1500.
                val drag = (rawY - downY) / ((e.eventTime - e.downTime) / 1000f)
                val snapDrag = round(drag).toInt()
                val targetHeight: Int
                var duration = 500L
                when {
                    // The duration is distance over speed, so the animation keeps the finger's
                    // pace. For example, 450px at 1500px/s gives 300ms.
                    snapDrag > flingThreshold -> { // fling down: collapse
                        targetHeight = viewsHandler.getHeight()
                        duration = (abs(height - targetHeight).toFloat() / abs(snapDrag) * 1000).toLong()
                    }
                    snapDrag < -flingThreshold -> { // fling up: expand
                        targetHeight = maxExpandHeight
                        duration = (abs(height - targetHeight).toFloat() / abs(snapDrag) * 1000).toLong()
                    }
                    else -> {
                        // A slow release snaps to the nearer boundary, and a tie collapses. For
                        // example, with a range of 600–1200 and a height of 950, the gap of 250 is
                        // less than 350, so the area expands.
                        if (maxExpandHeight - height < height - viewsHandler.getHeight()) {
                            targetHeight = maxExpandHeight
                        } else {
                            targetHeight = viewsHandler.getHeight()
                        }
                    }
                }
                // When the height is already at the target, no animation is needed and only the
                // settle runs.
                if (height == targetHeight) {
                    handler.post(settleRunnable)
                } else {
                    animateHeight(height, targetHeight, duration)
                }
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    fun bindViewsHandler(
        viewsHandler: KeyboardViewController,
        onExpand: (() -> Unit)?,
        onCollapse: (() -> Unit)?
    ) {
        this.viewsHandler = viewsHandler
        this.onExpand = onExpand
        this.onCollapse = onCollapse
    }

    fun setExpandedState(isExpandedState: Boolean) {
        // Collapsing jumps straight to the alphanumeric height with no animation. The posted
        // settle then switches scrolling off and fires onCollapse.
        if (!isExpandedState) {
            heightAnimator?.cancel()
            viewsHandler.setScrollPosition(alphaNumericHeight)
            handler.post(settleRunnable)
        } else {
            animateHeight(viewsHandler.getSelectedIndex(), alphaNumericHeight, 500L)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // The scroll rule is re-applied after a configuration change: a keyboard that cannot
        // expand scrolls freely. The list also returns to its top.
        scrollControl?.setScrollEnabled(!KeyboardUtils.canExpand(getContext()))
        layoutManager?.scrollToPosition(0)
    }

    override fun setLayoutManager(layout: LayoutManager?) {
        // Null is rejected too, since null is not a ScrollControl.
        if (layout !is ScrollControl) {
            throw IllegalArgumentException(
                "LayoutManager must implement ControlScrollLayoutManager"
            )
        }
        layout.setScrollEnabled(!KeyboardUtils.canExpand(getContext()))
        scrollControl = layout
        super.setLayoutManager(layout)
    }

    private val alphaNumericHeight: Int
        get() = viewsHandler.getHeight()

    /**
     * This is recomputed on each read from the height of the active view's parent, minus the top
     * offset. It needs an active view with a parent, because a null fails the cast.
     */
    private val maxExpandHeight: Int
        get() {
            val offset =
                resources.getDimensionPixelSize(R.dimen.mocha_expandable_top_offset)
            return (viewsHandler.getActiveView()?.parent as View).height - offset
        }

    private fun dragTo(e: MotionEvent): Int {
        val rawY = e.rawY.toInt()
        // Moving the finger up grows the height, clamped to the alphanumeric and maximum heights.
        // For example, a start of 600 with an anchor at 800 and rawY at 650 gives 750.
        val newHeight = max(
            alphaNumericHeight, min(startHeight + dragStartY - rawY, maxExpandHeight)
        )
        viewsHandler.setScrollPosition(newHeight)
        return newHeight
    }

    // List scrolling is only enabled once the keyboard area is fully expanded.
    private fun snapToBoundary() {
        val layoutHeight = viewsHandler.getSelectedIndex()
        // These are exact comparisons, so a height between the two boundaries changes neither
        // scrolling nor callbacks.
        if (layoutHeight == maxExpandHeight) {
            scrollControl?.setScrollEnabled(true)
            onExpand?.invoke()
        } else if (layoutHeight == alphaNumericHeight) {
            scrollControl?.setScrollEnabled(false)
            onCollapse?.invoke()
        }
    }

    private fun animateHeight(startHeight: Int, endHeight: Int, duration: Long) {
        // Cancelling the previous animator first keeps only one animation running at a time.
        heightAnimator?.cancel()
        heightAnimator = ValueAnimator.ofInt(startHeight, endHeight)
        heightAnimator?.apply {
            setDuration(duration)
            addUpdateListener(AnimationUpdateListener(this@ExpandableRecyclerView))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                // This also runs after a cancel, so callers that must not settle remove
                // settleRunnable after cancelling.
                override fun onAnimationEnd(animator: Animator) {
                    handler.post(settleRunnable)
                }
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            })
            start()
        }
    }

    /** Stops a running height animation and the settle that would follow it. */
    fun stopAnimating() {
        heightAnimator?.cancel()
        handler.removeCallbacks(settleRunnable)
    }

    fun animateToMaxHeight() {
        animateHeight(
            viewsHandler.getSelectedIndex(),
            maxExpandHeight,
            500L
        )
    }

    /**
     * All three managers report no scrolling while disabled, so the list stays still while a drag
     * resizes the area. Each starts disabled until setScrollEnabled is called.
     */
    class ControlScrollLinearLayoutManager(context: Context) :
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false), ScrollControl {
        private var scrollEnabled = false

        override fun setScrollEnabled(enabled: Boolean) {
            scrollEnabled = enabled
        }

        override fun isScrollEnabled() = scrollEnabled

        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()

        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }

    class ControlScrollGridLayoutManager(
        context: Context,
        spanCount: Int,
        orientation: Int,
        reverseLayout: Boolean
    ) : GridLayoutManager(context, spanCount, orientation, reverseLayout), ScrollControl {
        private var scrollEnabled = false

        override fun setScrollEnabled(enabled: Boolean) {
            scrollEnabled = enabled
        }

        override fun isScrollEnabled() = scrollEnabled

        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()

        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }

    class ControlScrollStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
        StaggeredGridLayoutManager(spanCount, orientation), ScrollControl {
        private var scrollEnabled = false

        override fun setScrollEnabled(enabled: Boolean) {
            scrollEnabled = enabled
        }

        override fun isScrollEnabled() = scrollEnabled

        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()

        override fun canScrollHorizontally() = scrollEnabled && super.canScrollHorizontally()
    }

    /**
     * This is the contract setLayoutManager requires. It lets this view switch list scrolling on
     * and off and read the current state.
     */
    interface ScrollControl {
        fun setScrollEnabled(enabled: Boolean)
        fun isScrollEnabled(): Boolean
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
