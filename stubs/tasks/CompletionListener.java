// Stand-in for com.google.android.gms.tasks.OnCompleteListener under the renamed name
// app.callbacks.TaskDispatcher implements (onComplete() is handle(), the task comes as a
// tasks.PendingResult); the real onComplete() hands on to handle().
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface CompletionListener extends OnCompleteListener<Object> {
    void handle(PendingResult result);

    @Override
    default void onComplete(Task<Object> task) {
        handle(new PendingResult<>(task));
    }
}
