// Stand-in for the holder class of the Rx error handler the SDK installs (w), under the shortened name
// the code uses: w reports each undeliverable error through Timber (ok.a_2), as the SDK does with its
// other errors.
package m1;

import io.reactivex.rxjava3.functions.Consumer;

public final class e_2 {
    public static final Consumer<Throwable> w = ok.a_2::a;

    private e_2() {
    }
}
