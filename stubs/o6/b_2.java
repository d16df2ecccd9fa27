// Stand-in for com.google.android.datatransport.runtime.synchronization.SynchronizationGuard under the
// shortened name the code uses; a_2 stands for its CriticalSection and extends the real interface.
package o6;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public interface b_2 extends SynchronizationGuard {
    interface a_2 extends SynchronizationGuard.CriticalSection<Object> {
    }
}
