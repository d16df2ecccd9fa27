// Stand-in for com.google.android.gms.tasks.OnCompleteListener under the renamed name
// app.callbacks.CallbackDispatcher implements; it is the real interface (onComplete).
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;

public interface TaskCompleteListener extends OnCompleteListener<Object> {
}
