// Stand-in for com.google.android.gms.tasks.Continuation under the renamed name
// app.callbacks.TaskDispatcher implements (then() is transform(), the task comes as a
// tasks.PendingResult); the real then() hands on to transform() and unwraps a PendingResult given back
// to its real task.
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public interface ResultContinuation extends Continuation<Object, Object> {
    Object transform(PendingResult result);

    @Override
    default Object then(Task<Object> task) {
        Object result = transform(new PendingResult<>(task));
        return result instanceof PendingResult ? ((PendingResult<?>) result).task : result;
    }
}
