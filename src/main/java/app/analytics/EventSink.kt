package app.analytics

/**
 * Receives analytics events and the attributes kept for later events.
 */
interface EventSink {
  fun logEvent(
    event: EventType?,
    name: String,
    attrs: Map<String, Any?>?,
  )

  fun putAttributes(
    key: Any,
    attributes: Map<String, Any?>,
  )
}
