// Stand-in for the package-private AutoValue_PersistedEvent of transport-runtime under the renamed name
// app.callbacks.TaskDispatcher uses: a persisted event of id, transport context and event.
package eventstore;

import com.google.android.datatransport.runtime.TransportContext;
import events.EventContext;
import events.EventRecord;

public final class StoredEventValue extends StoredEvent {
    private final long id;
    private final EventContext context;
    private final EventRecord event;

    public StoredEventValue(long id, EventContext context, EventRecord event) {
        if (context == null) {
            throw new NullPointerException("Null transportContext");
        }
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public TransportContext getTransportContext() {
        return context;
    }

    @Override
    public EventContext getContext() {
        return context;
    }

    @Override
    public EventRecord getEvent() {
        return event;
    }
}
