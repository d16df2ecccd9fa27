// Stand-in for com.google.android.gms.tasks.Task under the renamed name the merged dispatchers' task
// continuations (tasks.Mapper) receive; it holds the real task.
package tasks;

import com.google.android.gms.tasks.Task;

public final class Input<T> {
    final Task<T> task;

    public Input(Task<T> task) {
        this.task = task;
    }
}
