package common

/**
 * Tells the sticker screens that a pack was installed or removed, so that each reloads its list.
 */
class StickerEvents {
    private val listeners = LinkedHashSet<() -> Unit>()

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    fun notifyListeners() {
        listeners.toList().forEach { it() }
    }
}
