// Stand-in for com.google.android.gms.tasks.TaskCompletionSource under the shortened name the code
// uses; it is the real class, with a = trySetException.
package x7;

import com.google.android.gms.tasks.TaskCompletionSource;

public class j_2<TResult> extends TaskCompletionSource<TResult> {
    public boolean a(Exception e) {
        return trySetException(e);
    }
}
