// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics under the shortened name the code uses
// (Firebase Crashlytics is not served by the registry here). a() is getInstance(); its field a is the
// core, whose g is the controller, whose d is the background worker. The worker's b() runs the given
// work in order on one background thread of its own.
package o9;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class d_2 {
    private static d_2 instance;

    public final Core a = new Core();

    private d_2() {
    }

    // getInstance
    public static synchronized d_2 a() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    public static final class Core {
        // controller
        public final Controller g = new Controller();

        Core() {
        }
    }

    public static final class Controller {
        // backgroundWorker
        public final BackgroundWorker d = new BackgroundWorker();

        Controller() {
        }
    }

    public static final class BackgroundWorker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "crash-reporter-worker");
            thread.setDaemon(true);
            return thread;
        });

        BackgroundWorker() {
        }

        // submit
        public <T> Future<T> b(Callable<T> callable) {
            return executor.submit(callable);
        }
    }
}
