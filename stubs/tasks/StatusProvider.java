// Stand-in for com.google.android.gms.tasks.Continuation under the renamed name the merged callbacks
// implement: provide is then, handed the finished task under its renamed name (tasks.PendingTask).
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public interface StatusProvider<T, R> extends Continuation<T, R> {
    R provide(PendingTask task);

    @Override
    default R then(Task<T> task) {
        return provide(new PendingTask(task));
    }
}
