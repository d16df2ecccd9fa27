/*
 * Base for delayed checks that must not outlive their context: every message reads both weak
 * references, drops the message if the context is gone, and otherwise passes the context and the
 * possibly null task to the subclass hook.
 */
package app.activation;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

// Holds the context and the task weakly so pending messages do not keep them alive.
public abstract class WeakContextHandler extends Handler {

    public final WeakReference<Context> contextRef;
    public final WeakReference<Runnable> runnableRef;
    public final int delay;
    public final int retryDelay;

    public WeakContextHandler(Context context, int retryDelay, Runnable runnable) {
        contextRef = new WeakReference<>(context);
        // Both fields hold the same value, the one passed as retryDelay.
        this.delay = this.retryDelay = retryDelay;
        runnableRef = new WeakReference<>(runnable);
    }

    public abstract void onContextAvailable(Context context, Runnable task);

    @Override
    public void handleMessage(Message msg) {
        final Runnable runnable = runnableRef.get();
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        onContextAvailable(context, runnable);
    }
}
