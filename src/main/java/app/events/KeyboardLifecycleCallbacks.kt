package app.events

/**
 * Callbacks used by controllers to react to host keyboard lifecycle.
 */
interface KeyboardLifecycleCallbacks {
    /**
     * Implementers must override every callback, because none has a default body.
     */
    fun onStart()
    fun onStop()
    fun onResume()
    fun onPause()
    fun onDestroy()
    fun onWindowFocusChanged()
    fun onConfigurationChanged()
}
