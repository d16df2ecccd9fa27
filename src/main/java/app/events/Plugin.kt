package app.events

/**
 * Marker for keyboard plugins hosted by controllers.
 */
interface Plugin : KeyboardLifecycleCallbacks
