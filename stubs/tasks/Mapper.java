// Stand-in for com.google.android.gms.tasks.Continuation under the renamed name the merged dispatchers
// implement (then() is getUnknownId(), the task comes as a tasks.Input); extends the real interface,
// whose then() hands on to getUnknownId() and unwraps an Input given back to its real task.
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public interface Mapper extends Continuation<Object, Object> {
    Object getUnknownId(Input input);

    @Override
    default Object then(Task<Object> task) {
        Object result = getUnknownId(new Input<>(task));
        return result instanceof Input ? ((Input<?>) result).task : result;
    }
}
