// Stand-in for io.reactivex.rxjava3.internal.functions.Functions under the renamed name the content SDK
// uses, for the callbacks of a four-argument subscribe: ON_ERROR_MISSING and EMPTY_ACTION hand on to the
// real ones; EMPTY_CONSUMER stands in the last position, which RxJava 3 takes as a DisposableContainer:
// one that keeps nothing, as the empty onSubscribe consumer did.
package functions;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class RxFunctions {
    public static final Consumer<Throwable> ON_ERROR_MISSING = Functions.ON_ERROR_MISSING;

    public static final Action EMPTY_ACTION = Functions.EMPTY_ACTION;

    public static final DisposableContainer EMPTY_CONSUMER = new DisposableContainer() {
        @Override
        public boolean add(Disposable d) {
            return true;
        }

        @Override
        public boolean remove(Disposable d) {
            return true;
        }

        @Override
        public boolean delete(Disposable d) {
            return true;
        }
    };

    private RxFunctions() {
    }
}
