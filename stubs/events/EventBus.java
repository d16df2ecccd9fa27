// Stand-in for the Function interface of com.google.android.datatransport.runtime.scheduling.persistence.
// SQLiteEventStore (package-private there) under the renamed name app.callbacks.CallbackDispatcher
// implements; EventSink is that interface, its apply() named dispatch().
package events;

public final class EventBus {
    private EventBus() {
    }

    public interface EventSink {
        Object dispatch(Object input);
    }
}
