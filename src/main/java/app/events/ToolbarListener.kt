package app.events

/**
 * Each listener receives two ints and returns a Boolean result.
 */
interface ToolbarListener {

    /**
     * Registers a scroll position listener.
     */
    fun addOnScrollListener(listener: (Int, Int) -> Boolean)

    /**
     * Registers a selection listener.
     */
    fun addOnSelectionListener(listener: (Int, Int) -> Boolean)

    fun removeOnSelectionListener(listener: (Int, Int) -> Boolean)
}
