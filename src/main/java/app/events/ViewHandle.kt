package app.events

import app.analytics2.AnalyticsScreen

/**
 * Represents a view bound to a controller.
 */
interface ViewHandle {

    /**
     * Returns the current theme applied to this view.
     */
    fun getTheme(): AnalyticsScreen

    /**
     * Refreshes the view.
     */
    fun refresh()

    /**
     * Dismisses the view.
     */
    fun dismiss()
}
