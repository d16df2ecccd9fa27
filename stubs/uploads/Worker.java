// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader under the
// renamed name app.callbacks.DeferredAction uses, of which the code reads the event store (delegate,
// private there): load() hands on to the real EventStore.loadBatch(), save() to recordSuccess().
package uploads;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

public class Worker {
    public final Store delegate;

    public Worker(EventStore eventStore) {
        this.delegate = new Store(eventStore);
    }

    public static final class Store {
        private final EventStore real;

        Store(EventStore real) {
            this.real = real;
        }

        public Iterable<PersistedEvent> load(TransportContext context) {
            return real.loadBatch(context);
        }

        @SuppressWarnings("unchecked")
        public void save(Iterable<?> events) {
            real.recordSuccess((Iterable<PersistedEvent>) events);
        }
    }
}
