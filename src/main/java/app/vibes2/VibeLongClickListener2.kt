/*
 * Reads the VibeItem stored in the view's tag, passes it to the adapter's long-press callback and
 * consumes the event.
 */
package app.vibes2

import android.view.View

class VibeLongClickListener2(
    private val adapter: VibesAdapter3
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val item = view.tag as VibeItem
        adapter.onVibeLongPressed(item)
        return true
    }
}
