package app.analytics2

/** The settings fragments name AnalyticsEvent as Event. */
typealias Event = AnalyticsEvent
