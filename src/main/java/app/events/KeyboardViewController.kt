package app.events

import android.view.View

/**
 * Controller for managing keyboard view UI state and interactions.
 */
interface KeyboardViewController {

    /** Returns the index of the currently selected item. */
    fun getSelectedIndex(): Int

    /** Returns the currently focused view. */
    fun getFocusedView(): View?

    /** Returns the currently active view. */
    fun getActiveView(): View?

    /** Returns the width of the keyboard view. */
    fun getWidth(): Int

    /** Returns the height of the keyboard view. */
    fun getHeight(): Int

    /** Scrolls the keyboard view to a specific position. */
    fun setScrollPosition(position: Int, smooth: Boolean = false)

    /** Hides the panel. */
    fun hidePanel()

    /** Shows items at the specified position with an optional callback. */
    fun showItems(position: Int?, callback: (() -> Unit)?)

    /** Animates out. */
    fun animateOut()

    /** Locks layout changes. */
    fun lockLayout()

    /** Sets visibility of a specific child view. */
    fun setViewVisible(view: View, visible: Boolean)

    /** Animates in. */
    fun animateIn()

    /** Hides all child views. */
    fun hideAll()

    /** Bind a child view to this keyboard view. */
    fun bindView(view: View)

    /** Unbind child view. */
    fun unbindView(view: View)

    /** Set focusability for a child view. */
    fun setFocusable(view: View, focusable: Boolean)

    /** Set enabled/disabled state for a child view. */
    fun setViewEnabled(view: View, enabled: Boolean)

    /** Sets the hover view. */
    fun setHoverView(view: View)

    /** Sets the selected view. */
    fun setSelectedView(view: View)

    /** Sets the pressed view. */
    fun setPressedView(view: View)

    /** Clears current selection. */
    fun clearSelection()

    /** Unlocks layout. */
    fun unlockLayout()

    /** Shows the panel. */
    fun showPanel()

    /** Reset internal UI state. */
    fun resetState()
}
