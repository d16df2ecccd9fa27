// Stand-in for the Datadog Android SDK's SpanEvent (com.datadog.android.tracing.model.SpanEvent), which
// the registry here does not serve: the span event model that the span mappers and serializers pass
// along. The code calls nothing on it.
package model;

public interface SpanEvent {
}
