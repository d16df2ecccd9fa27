// Stand-in for the Datadog Android SDK's SpanEventMapper (com.datadog.android.tracing.event.SpanEventMapper),
// which the registry here does not serve, under the renamed name app/events3 uses: the app's callback that
// may change a span event before it is written. It mirrors the real interface.
package mapping;

import model.SpanEvent;

public interface SpanEventCallback {
    SpanEvent map(SpanEvent event);
}
