// Stand-in for com.google.android.datatransport.runtime.TransportContext under the renamed name
// app.callbacks.CallbackDispatcher uses; it is an events.EventContext (a real TransportContext handing
// each property on to the one it wraps).
package pending;

import com.google.android.datatransport.runtime.TransportContext;
import events.EventContext;

public class PendingItem extends EventContext {
    public PendingItem(TransportContext real) {
        super(real);
    }
}
