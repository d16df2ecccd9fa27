// Stand-in for com.google.firebase.crashlytics.internal.common.Utils (Firebase Crashlytics is not on the
// class path) under the renamed name app.callbacks.CallbackDispatcher uses; instance is its
// TASK_CONTINUATION_EXECUTOR_SERVICE, one daemon thread that runs task continuations in order.
package crashreports;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SuggestionDao {
    public static final ExecutorService instance = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "awaitEvenIfOnMainThread task continuation executor");
        thread.setDaemon(true);
        return thread;
    });

    private SuggestionDao() {
    }
}
