package app.analytics

import config.AnalyticsSettings
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Central holder for global analytics-related singletons and state.
 *
 * This object defines shared analytics properties, such as the event sink
 * and the analytics configuration.
 */
object AnalyticsGlobals {

  /**
   * Keys and values are typed as Any, so entries are not checked for type on insertion.
   */
  private val registry = ConcurrentHashMap<Any, Any>()

  /**
   * The current event sink used for processing analytics events.
   */
  lateinit var eventSink: EventSink

  /**
   * Initialization flag.
   */
  val initialized = AtomicBoolean(false)

  /**
   * Live configuration of analytics settings.
   */
  var config: AtomicReference<AnalyticsSettings> = AtomicReference(AnalyticsSettings())

  /**
   * The init block runs before any caller can touch the object, so reading eventSink never throws
   * an uninitialized-lateinit error.
   */
  init {
    // Default to a no-op sink.
    eventSink = NoOpEventSink()
  }
}
