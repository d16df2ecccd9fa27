/*
 * No-op ContextCallbacks: initialize and release both ignore their context.
 */
package app.ui.callbacks

import android.content.Context

class DefaultContextCallbacks : ContextCallbacks {
    override fun initialize(context: Context?) {}
    override fun release(context: Context) {}
}
