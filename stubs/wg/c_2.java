// Stand-in for io.reactivex.rxjava3.internal.util.ExceptionHelper under the shortened name the
// code uses; hands on to the real class.
package wg;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class c_2 {
    private c_2() {
    }

    // wrapOrThrow
    public static RuntimeException a(Throwable error) {
        return ExceptionHelper.wrapOrThrow(error);
    }
}
