package app.analytics

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen

/**
 * Builds a named event for a screen. paramName names the screen argument in the error thrown when
 * it is null.
 */
fun createEvent(screen: AnalyticsScreen?, paramName: String, name: String): AnalyticsEvent {
  requireNotNull(screen) { "Parameter specified as non-null is null: $paramName" }
  return AnalyticsEvent(name)
}

/**
 * Builds an event that starts with one string parameter.
 */
object EventBuilder {
  @JvmStatic
  fun create(name: String, key: String, value: String): AnalyticsEvent =
    AnalyticsEvent(name).apply { putString(key, value) }
}
