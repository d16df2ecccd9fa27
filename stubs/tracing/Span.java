// Stand-in for the span type of the Datadog Android SDK's tracer (com.datadog.opentracing.DDSpan), which
// the registry here does not serve: the span that the span serializer maps to a SpanEvent. The code
// calls nothing on it.
package tracing;

public interface Span {
}
