// Stand-in for timber.log.Timber under the shortened name the code uses; a() and d() hand on to
// Timber.e(Throwable) and Timber.d(String). b_2 stands for Timber.Tree; a for the array of planted
// trees of that type, which the code only reads.
package ok;

import timber.log.Timber;

public final class a_2 {
    public static final b_2[] a = new b_2[0];

    private a_2() {
    }

    public static void a(Throwable t) {
        Timber.e(t);
    }

    public static void d(String message) {
        Timber.d(message);
    }

    public abstract static class b_2 extends Timber.Tree {
    }
}
