/*
 * No-op ExtendedContextCallbacksContract: initialize and release do nothing.
 */
package app.ui.callbacks

import android.content.Context

class ExtendedContextCallbacks : ExtendedContextCallbacksContract {
    override fun initialize(context: Context?) {}
    override fun release(context: Context) {}
}
