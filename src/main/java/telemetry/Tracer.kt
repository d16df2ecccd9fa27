package telemetry

import app.analytics.EventSink
import app.analytics.EventSource
import tracing.TraceEvent

/**
 * An event sink that also records errors, events, spans and durations.
 */
interface Tracer : EventSink {

    // Function to report an error with its source
    fun reportError(name: String, source: EventSource, error: Throwable)

    // Function to record an event of a given kind
    fun trackEvent(name: String, kind: SpanKind)

    // Function to record a value with a time and category
    fun recordSpan(value: Any, time: Long, kind: TraceEvent.Category,)

    // Function to record that an operation took an amount of time.
    fun recordDuration(time: Long, name: String)

}
