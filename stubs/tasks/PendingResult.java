// Stand-in for com.google.android.gms.tasks.Task under the renamed name app.callbacks.TaskDispatcher
// receives in its continuation and completion callbacks; it holds the real task, and result() hands
// on to getResult().
package tasks;

import com.google.android.gms.tasks.Task;

public final class PendingResult<T> {
    final Task<T> task;

    public PendingResult(Task<T> task) {
        this.task = task;
    }

    public T result() {
        return task.getResult();
    }
}
