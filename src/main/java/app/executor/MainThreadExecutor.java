package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.callbacks.SerialExecutor;

/**
 * Pairs a serial executor with one that posts to the main looper.
 */
public class MainThreadExecutor implements AppExecutor {
    // Serial wrapper around the executor passed to the constructor.
    public final Executor executor;

    // Handler that is used to execute tasks on the main thread.
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Executor that posts tasks to the main thread.
    public final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Always queued behind work already posted to the main looper; never runs inline, even
            // when called on the main thread.
            mainHandler.post(command);
        }
    };

    public MainThreadExecutor(final Executor executor) {
        this.executor = new SerialExecutor(executor);
    }
}
