/*
 * Writes each event and user property to the debug log and gives user_id its own message, while
 * errors are ignored.
 */
package app.analytics2

import app.keyboard.support.AppLog

class LoggingAnalyticsListener : AnalyticsTracker.AnalyticsListener {

	override fun onEvent(event: AnalyticsEvent) {
		AppLog.debug("Event: '${event.name}', params: '${event.params}' ")
	}

	override fun onUserProperty(name: String, value: String?) {
		if (name == "user_id") {
			AppLog.debug("Setting user ID to $value")
		} else  {
			AppLog.debug("UserProperty '$name', value: '$value'")
		}
	}

	override fun onError(e: Throwable) {
	}

}
