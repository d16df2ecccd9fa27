package tracking

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Holds the Firebase Analytics instance that app.callbacks.CallbackDispatcher logs events to.
 */
class AnalyticsHolder(@JvmField val analytics: FirebaseAnalytics)
