// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.EventStore under the
// renamed name app.callbacks.CallbackDispatcher uses for the store that the uploader cleans up in a
// critical section; fetch() hands on to the real cleanUp().
package workers;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class Fetcher {
    private final EventStore real;

    public Fetcher(EventStore real) {
        this.real = real;
    }

    public Object fetch() {
        return real.cleanUp();
    }
}
