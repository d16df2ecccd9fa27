// Stand-in for com.google.android.datatransport.runtime.synchronization.SynchronizationGuard under the
// renamed name app.callbacks.CallbackDispatcher uses; WorkerCallback stands for its CriticalSection and
// extends the real interface (execute).
package workers;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public interface Workers extends SynchronizationGuard {
    interface WorkerCallback extends SynchronizationGuard.CriticalSection<Object> {
    }
}
