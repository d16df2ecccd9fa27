// Stand-in for timber.log.Timber under the renamed name the merged callbacks use as an error consumer;
// log hands on to Timber.e(Throwable), report to Timber.e(Throwable, message).
package logging;

import timber.log.Timber;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void log(Throwable t) {
        Timber.e(t);
    }

    public static void report(Throwable t, String message) {
        Timber.e(t, message);
    }
}
