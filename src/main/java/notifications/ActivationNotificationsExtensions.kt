package notifications

/**
 * Holds the activation notifications' component once the app's startup set it up.
 */
object ActivationNotificationsExtensions {
    var initialized: Boolean = false

    lateinit var component: ConfigRegistry
}
