// Stand-in for com.google.android.datatransport.runtime.TransportContext under the renamed name
// app.callbacks.DeferredAction uses; it is an events.EventContext (a real TransportContext handing
// each property on to the one it wraps).
package requests;

import com.google.android.datatransport.runtime.TransportContext;
import events.EventContext;

public class Request extends EventContext {
    public Request(TransportContext real) {
        super(real);
    }
}
