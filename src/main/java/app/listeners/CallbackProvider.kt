/*
 * Supplies two ConnectionCallbacks: one obtained for adding listeners, the other for removing
 * them.
 */
package app.listeners

interface CallbackProvider {
    fun getAddListener(): ConnectionCallbacks

    fun getRemoveListener(): ConnectionCallbacks
}
