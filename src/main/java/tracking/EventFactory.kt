package tracking

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen

/**
 * Builds the event a screen reports. paramName names the screen argument in the error thrown when
 * it is null; bit 2 of mask leaves the level at AnalyticsEvent's default, otherwise level is used.
 */
object EventFactory {
    @JvmStatic
    @JvmOverloads
    fun create(screen: AnalyticsScreen?, paramName: String, name: String, level: Int, mask: Int = 0): AnalyticsEvent {
        requireNotNull(screen) { "Parameter specified as non-null is null: $paramName" }
        return if (mask and 2 != 0) AnalyticsEvent(name) else AnalyticsEvent(name, level)
    }
}

/** The themes panel and the settings presenter name the same factory so. */
typealias ScreenEventFactory = EventFactory

typealias AnalyticsEventFactory = EventFactory
