/*
 * Declares a host that exposes an AtomicInteger counter, with reset and release.
 */
package app.keyboard.support

import java.util.concurrent.atomic.AtomicInteger

interface CounterHost
{
    fun counter () : AtomicInteger

    fun reset ()
    fun release ()
}
