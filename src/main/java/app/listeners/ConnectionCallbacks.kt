package app.listeners

import base.Payload
import functions.Callback

/**
 * Adds and removes listeners for connection payloads.
 */
interface ConnectionCallbacks {
    fun addListener(callback: Callback<Payload>)

    fun removeListener(callback: Callback<Payload>)
}
