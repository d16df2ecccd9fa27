package app.analytics2

/**
 * Represents an abstract analytics tracker
 */
interface AnalyticsTracker {

	fun trackEvent(event: AnalyticsEvent)

	fun reportError(e: Throwable)

	/**
	 * Sets a custom user property
	 * @param value Property value
	 */
	fun setUserProperty(name: String, value: String)


	/**
	 * Listeners receive every event, user property and error the tracker handles.
	 */
	interface AnalyticsListener {
		fun onEvent(event: AnalyticsEvent)
		fun onUserProperty(name: String, value: String)
		fun onError(e: Throwable)
	}

	fun addListener(analyticsListener: AnalyticsListener)

	/**
	 * Get a custom user property
	 */
	fun getUserProperty(name: String): String?
	/**
	 * The include flag is passed through unchanged; its meaning is left to each implementation.
	 */
	fun sendEvent(event: AnalyticsEvent, include: Boolean)
}
