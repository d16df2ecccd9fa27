package app.selection

import app.keyboard.ui.ResumeEventHandler

/**
 * Keeps the callback handed over in [onResume].
 */
object CallbackHolder: ResumeEventHandler {
    var callback: (() -> Unit)? = null

    /**
     * Only the latest callback is kept; each call replaces the previous one.
     */
    override fun onResume(callback: () -> Unit) {
        this.callback = callback
    }
}
