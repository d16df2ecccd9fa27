// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader under the
// renamed name app.callbacks.TaskDispatcher uses, of which the code reads the event store (store,
// private there); store.hasPendingEvents() hands on to the real EventStore.hasPendingEventsFor().
// metrics is its client health metrics store (transport-runtime 3.1+), the workers.Loader stand-in.
package upload;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import workers.Loader;

public class EventUploader {
    public final Store store;
    public final Loader metrics = new Loader();

    public EventUploader(EventStore eventStore) {
        this.store = new Store(eventStore);
    }

    public static final class Store {
        private final EventStore real;

        Store(EventStore real) {
            this.real = real;
        }

        public boolean hasPendingEvents(TransportContext context) {
            return real.hasPendingEventsFor(context);
        }
    }
}
