// Stand-in for the Runnable with which Crashlytics' controller records a non-fatal error (Firebase
// Crashlytics is not on the class path), under the shortened name the code uses. It records the error
// with its time and thread in the device log.
package s9;

import android.util.Log;

public final class s_2 implements Runnable {
    private final Object controller;
    private final long timestamp;
    private final Throwable error;
    private final Thread thread;

    public s_2(Object controller, long timestamp, Throwable error, Thread thread) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.error = error;
        this.thread = thread;
    }

    @Override
    public void run() {
        Log.e("CrashReporter", "Non-fatal error at " + timestamp + " on thread " + thread.getName(), error);
    }
}
