package app.events

/**
 * Presents a [ViewHandle] and notifies listeners of visibility changes.
 */
interface ViewPresenter {

    /**
     * Returns the currently bound view handle, or null if no view is attached.
     */
    fun getView(): ViewHandle?

    /**
     * Binds a view handle to this presenter.
     */
    fun setView(view: ViewHandle)

    /**
     * Hides the presented view.
     */
    fun hide()

    /**
     * Adds a visibility listener.
     */
    fun addVisibilityListener(listener: VisibilityListener)

    /**
     * Removes a previously added visibility listener.
     */
    fun removeVisibilityListener(listener: VisibilityListener)

    /**
     * Returns true if the view is currently showing.
     */
    fun isShowing(): Boolean

    /**
     * Listener for view visibility changes.
     */
    fun interface VisibilityListener {
        /**
         * A single abstract method, so a lambda can be passed as the listener.
         */
        fun onVisibilityChanged(visible: Boolean)
    }
}
