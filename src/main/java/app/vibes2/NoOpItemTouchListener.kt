/*
 * Blocks touches to a RecyclerView's items. Intercepting every event returns true, so all later
 * events go to the empty onTouchEvent and are dropped.
 */
package app.vibes2

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoOpItemTouchListener : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(
        rv: RecyclerView,
        e: MotionEvent
    ) = true

    override fun onTouchEvent(
        rv: RecyclerView,
        e: MotionEvent
    ) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
