// Stand-in for com.google.android.datatransport.runtime.synchronization.SynchronizationGuard under the
// renamed name app.callbacks.DeferredAction uses; Callback stands for its CriticalSection and extends
// the real interface (execute).
package sync;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public interface Lock extends SynchronizationGuard {
    interface Callback extends SynchronizationGuard.CriticalSection<Object> {
    }
}
