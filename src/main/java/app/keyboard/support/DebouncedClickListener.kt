package app.keyboard.support

import android.os.SystemClock
import android.view.View

abstract class DebouncedClickListener : View.OnClickListener
{
    /**
     * Uptime of the last accepted click; clicks within 500 ms of it are ignored.
     */
    var lastClickTime = 0L

    override fun onClick ( v : View )
    {
        val now = SystemClock.uptimeMillis ()

        // Uptime is used because it never jumps back with wall-clock changes; the first click
        // always passes since the start time is 0.
        if ( now - lastClickTime <= 500L ) return

        // Only accepted clicks move the window, so a steady stream of fast clicks stays blocked.
        lastClickTime = now

        onDebouncedClick ( v )
    }

    /**
     * Called for each click that passes the debounce interval.
     */
    abstract fun onDebouncedClick ( v : View )
}
