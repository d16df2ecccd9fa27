package app.keyboard.support

import android.view.View

/**
 * Prevent [View] from rapidly registering multiple clicks by the user and propagating them
 * to their respective [onClick] listeners.
 *
 * No user should be able to register more than two clicks per second.
 */
fun View.setDebouncedClickListener ( action : () -> Unit )
{
    // Replaces any click listener already set on the view.
    setOnClickListener ( object : DebouncedClickListener ()
    {
        override fun onDebouncedClick ( v : View )
        {
            action ()
        }
    } )
}
