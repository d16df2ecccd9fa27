package app.events

/**
 * Exposes the clipboard state together with the buttons built from it.
 */
interface ClipboardState {

    /**
     * Represents current clipboard state in the IME.
     */
    sealed class ClipboardItem {
        /**
         * Idle, Unknown, Pending and Empty are singletons without data. Only Clipboard carries
         * text.
         */
        object Idle : ClipboardItem()

        object Unknown : ClipboardItem()

        object Pending : ClipboardItem()

        object Empty : ClipboardItem()

        /** Clipboard text item. */
        data class Clipboard(val text: String) : ClipboardItem()
    }

    /** Returns the current buttons. */
    fun items(): List<BaseController>

    /** Updates the clipboard state. */
    fun set(state: ClipboardItem)

    /** Returns current clipboard state snapshot. */
    fun current(): ClipboardItem
}
