// Stand-in for com.google.android.datatransport.runtime.synchronization.SynchronizationGuard under the
// renamed name app.callbacks.TaskDispatcher uses; GuardedWork stands for its CriticalSection and
// extends the real interface (execute).
package guard;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public interface SyncGuard extends SynchronizationGuard {
    interface GuardedWork extends SynchronizationGuard.CriticalSection<Object> {
    }
}
