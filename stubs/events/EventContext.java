// Stand-in for com.google.android.datatransport.runtime.TransportContext under the renamed name the
// merged dispatchers use; extends the real class and hands each property on to the real context it
// wraps, so it can go wherever the library takes a TransportContext.
package events;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

public class EventContext extends TransportContext {
    private final TransportContext real;

    public EventContext(TransportContext real) {
        this.real = real;
    }

    @Override
    public String getBackendName() {
        return real.getBackendName();
    }

    @Override
    public byte[] getExtras() {
        return real.getExtras();
    }

    @Override
    public Priority getPriority() {
        return real.getPriority();
    }
}
