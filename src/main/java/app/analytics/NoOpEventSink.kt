package app.analytics

/**
 * A no-operation implementation of [EventSink].
 *
 * This sink performs no action when logging events.
 */
class NoOpEventSink : EventSink {
  /**
   * Accepts a null event type and null attributes, and ignores both.
   */
  override fun logEvent(
    event: EventType?,
    name: String,
    attrs: Map<String, Any?>?,
  ) {
    // intentional no-op
  }

  /**
   * Dropping attributes here means nothing is kept for later events.
   */
  override fun putAttributes(
    key: Any,
    attributes: Map<String, Any?>,
  ) {
    // intentional no-op
  }
}
