package app.events

/**
 * Registry of keyboard lifecycle listeners.
 */
interface LifecycleRegistry {
    /**
     * register and unregister take the same callbacks instance.
     */
    fun register(callbacks: KeyboardLifecycleCallbacks)
    fun unregister(callbacks: KeyboardLifecycleCallbacks)
}
