/*
 * Passes a long press on a row to the adapter with the row's tag, which must be a VibeItem or the
 * cast throws, and returns true.
 */
package app.vibes2

import android.view.View

class VibeLongClickListener(val host: VibesAdapter) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        host.onItemLongClicked(v.tag as VibeItem)
        return true
    }
}
