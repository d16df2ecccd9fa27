// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer under
// the renamed name app.callbacks.CallbackDispatcher uses, of which the code reads the event store
// (source) and the work scheduler (store), both private there: getPending() hands on to the real
// EventStore.loadActiveContexts(), enqueue() to WorkScheduler.schedule().
package sync;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import java.util.ArrayList;
import java.util.List;
import pending.PendingItem;

public class Syncer {
    public final Source source;
    public final Store store;

    public Syncer(EventStore eventStore, WorkScheduler scheduler) {
        this.source = new Source(eventStore);
        this.store = new Store(scheduler);
    }

    public static final class Source {
        private final EventStore real;

        Source(EventStore real) {
            this.real = real;
        }

        public List<PendingItem> getPending() {
            List<PendingItem> pending = new ArrayList<>();
            for (TransportContext context : real.loadActiveContexts()) {
                pending.add(new PendingItem(context));
            }
            return pending;
        }
    }

    public static final class Store {
        private final WorkScheduler real;

        Store(WorkScheduler real) {
            this.real = real;
        }

        public void enqueue(TransportContext context, int attemptNumber) {
            real.schedule(context, attemptNumber);
        }
    }
}
