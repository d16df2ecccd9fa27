// Stand-in for the Callable that com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker
// wraps a Runnable in (Firebase Crashlytics is not on the class path), under the shortened name the
// code uses: call() runs the runnable on the worker.
package s9;

import java.util.concurrent.Callable;

public final class g_2 implements Callable<Void> {
    private final Runnable runnable;

    public g_2(Object worker, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public Void call() {
        runnable.run();
        return null;
    }
}
