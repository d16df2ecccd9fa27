/*
 * Holds callbacks that onActivityDestroy runs in insertion order; they stay registered afterwards.
 */
package app.stickers2

class StickerEvents {
    val onDestroy: MutableList<() -> Unit> = ArrayList()

    fun onActivityDestroy() {
        onDestroy.forEach { it() }
    }
}
