/*
 * Adds and removes no-argument callbacks that return Unit, and has a separate parameterless
 * resubscribe.
 */
package app.listeners

import kotlin.Unit as Payload
import kotlin.Function0 as Callback

interface ConnectionCallbacks {
    fun addListener(callback: Callback<Payload>)

    fun removeListener(callback: Callback<Payload>)

    fun resubscribe()
}
