// Stand-in for a class of the Datadog Android SDK, which the registry here does not serve: the shared
// state that the features are built from. n, r, s and l are the settings handed to the upload side
// (empty until set up); j is the lock that guards the files the storage side writes; a() is the shared
// executor that storage work runs on.
package a4;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class a_2 {
    public static volatile String n = "";
    public static volatile String r = "";
    public static volatile String s = "";
    public static volatile String l = "";
    public static final Object j = new Object();

    private static ExecutorService executor;

    private a_2() {
    }

    public static synchronized ExecutorService a() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "a4-storage");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }
}
