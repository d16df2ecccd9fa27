/*
 * Adds setters for version code, app variant, session index and user ID to the keyboard lifecycle
 * callbacks.
 */
package app.analytics2

import app.events.KeyboardLifecycleCallbacks

interface AnalyticsProperties : KeyboardLifecycleCallbacks {

	fun setVersionCode(versionCode: Int)

	fun setAppVariant(variant: String)

	fun setSessionIndex(sessionIndex: Int)

	fun setUserId(userId: String)

}
