// Stand-in for com.google.android.gms.tasks.TaskCompletionSource under the renamed name
// app.callbacks.TaskDispatcher uses; extends the real class. fail() is setException(), complete()
// setResult().
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultSource<T> extends TaskCompletionSource<T> {
    public void fail(Exception error) {
        setException(error);
    }

    public void complete(T result) {
        setResult(result);
    }
}
