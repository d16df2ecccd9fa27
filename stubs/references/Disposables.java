// Stand-in for io.reactivex.internal.disposables.DisposableHelper (RxJava 2) under the renamed name the
// code uses; hands on to the real class.
package references;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

public final class Disposables {
    private Disposables() {
    }

    public static boolean replace(AtomicReference<Disposable> field, Disposable d) {
        return DisposableHelper.replace(field, d);
    }
}
