// Stand-in for io.reactivex.plugins.RxJavaPlugins (RxJava 2) under the shortened name the code uses;
// hands on to the real class.
package plugins;

import io.reactivex.plugins.RxJavaPlugins;

public final class RxPlugins {
    private RxPlugins() {
    }

    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
