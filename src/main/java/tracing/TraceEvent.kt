package tracing

/**
 * A traced event; Category is the kind a recorded span value is filed under
 * (telemetry.Tracer.recordSpan). No category is named by the code yet.
 */
interface TraceEvent {
  enum class Category
}
