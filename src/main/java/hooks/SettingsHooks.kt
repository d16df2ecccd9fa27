package hooks

/**
 * Lets other parts of the app act on the root settings screen once its preferences exist.
 */
object SettingsHooks {
    val onPreferencesCreatedListeners = mutableListOf<() -> Unit>()

    @JvmStatic
    fun onPreferencesCreated() {
        onPreferencesCreatedListeners.toList().forEach { it() }
    }
}
