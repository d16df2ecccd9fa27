// Stand-in for io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty under the renamed
// name app.callbacks.CallbackDispatcher uses; INSTANCE hands each observer on to the real INSTANCE.
package reactive.completable;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import reactive.Completable;

public final class SingleEmpty extends Completable {
    public static final SingleEmpty INSTANCE = new SingleEmpty();

    private SingleEmpty() {
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        CompletableEmpty.INSTANCE.subscribe(observer);
    }
}
