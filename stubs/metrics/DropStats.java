// Stand-in for com.google.android.datatransport.runtime.firebase.transport.LogEventDropped (transport-runtime
// 3.1+; only 3.0.0, which has no client health metrics, is on the class path) under the renamed name
// app.callbacks.TaskDispatcher uses; Reason is its drop reason (the real constant keeps its misspelling).
package metrics;

public final class DropStats {
    private DropStats() {
    }

    public enum Reason {
        INVALID_PAYLOD
    }
}
