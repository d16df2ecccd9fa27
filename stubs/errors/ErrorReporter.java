// Stand-in for io.reactivex.exceptions.Exceptions (RxJava 2) under the renamed name the code uses;
// hands on to the real class (addSuppressed hands on to kotlin.ExceptionsKt).
package errors;

import io.reactivex.exceptions.Exceptions;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    // throwIfFatal
    public static void report(Throwable error) {
        Exceptions.throwIfFatal(error);
    }

    // kotlin.ExceptionsKt.addSuppressed, used by app/measurement/RecordStore
    public static void addSuppressed(Throwable error, Throwable suppressed) {
        kotlin.ExceptionsKt.addSuppressed(error, suppressed);
    }
}
