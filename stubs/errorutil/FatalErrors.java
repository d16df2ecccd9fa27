// Stand-in for io.reactivex.exceptions.Exceptions (RxJava 2) under the shortened name the code uses;
// hands on to the real class.
package errorutil;

import io.reactivex.exceptions.Exceptions;

public final class FatalErrors {
    private FatalErrors() {
    }

    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
