// Stand-in for com.google.android.gms.tasks.Continuation under the renamed name
// app.callbacks.CallbackDispatcher implements; extends the real interface, whose then() hands on to
// resolveToken().
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public interface TaskContinuation extends Continuation<Object, Object> {
    Object resolveToken(Task task);

    @Override
    default Object then(Task<Object> task) {
        return resolveToken(task);
    }
}
