/*
 * Contract for setup with a possibly null context and teardown with a non-null one.
 */
package app.ui.callbacks

import android.content.Context

interface ContextCallbacks {
    fun initialize(context: Context?)
    fun release(context: Context)
}
