// Stand-in for com.google.android.gms.tasks.Task under the renamed name the merged callbacks take in
// tasks.StatusProvider.provide; wraps the real task (real).
package tasks;

import com.google.android.gms.tasks.Task;

public final class PendingTask {
    public final Task<?> real;

    public PendingTask(Task<?> real) {
        this.real = real;
    }
}
