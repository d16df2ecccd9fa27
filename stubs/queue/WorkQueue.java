// Stand-in for com.google.firebase.messaging.WithinAppServiceConnection (package-private in
// firebase-messaging) under the renamed name app.callbacks.CallbackDispatcher uses; Flusher stands for
// its BindRequest, of which flush() is finish(): the request is done once its intent was handled.
package queue;

public final class WorkQueue {
    private WorkQueue() {
    }

    public interface Flusher {
        void flush();
    }
}
