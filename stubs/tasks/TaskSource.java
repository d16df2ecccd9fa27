// Stand-in for com.google.android.gms.tasks.TaskCompletionSource under the renamed name that
// app/location uses; extends the real class. The code reaches the settable task through the field
// task (R8 inlined setResult/setException onto the source's inner task), which is this source.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskSource<TResult> extends TaskCompletionSource<TResult> {
    public final TaskCompletionSource<TResult> task = this;
}
