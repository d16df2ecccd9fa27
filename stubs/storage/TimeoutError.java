// Stand-in for com.google.android.datatransport.runtime.synchronization.SynchronizationException under
// the renamed name the merged callbacks throw; it is the real exception.
package storage;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public class TimeoutError extends SynchronizationException {
    public TimeoutError(String message, Throwable cause) {
        super(message, cause);
    }
}
