/*
 * Binds a view using a map of non-null values keyed by string.
 */
package app.ui.callbacks

import android.view.View

interface ViewBinder {
    fun bindView(view: View, values: Map<String, Any>)
}
