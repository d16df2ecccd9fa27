// Stand-in for com.google.android.datatransport.runtime.synchronization.SynchronizationException under
// the renamed name app.callbacks.ValueMapper throws; extends the real class.
package sync;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public class LockTimeoutException extends SynchronizationException {
    public LockTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
