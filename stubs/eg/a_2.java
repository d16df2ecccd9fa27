// Stand-in for io.reactivex.rxjava3.core.Completable under the shortened name the code uses; each
// member hands on to the real operator.
package eg;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public abstract class a_2 extends Completable {
    /**
     * Wrapping the library's result means each subscription runs the RxJavaPlugins subscribe hook
     * twice, once on this wrapper and once on the wrapped source.
     */
    private static a_2 adapt(CompletableSource source) {
        return new a_2() {
            @Override
            protected void subscribeActual(CompletableObserver observer) {
                source.subscribe(observer);
            }
        };
    }

    // subscribeOn
    public final a_2 d(Scheduler scheduler) {
        return adapt(subscribeOn(scheduler));
    }

    // observeOn
    public final a_2 g(Scheduler scheduler) {
        return adapt(observeOn(scheduler));
    }

    // subscribe(onComplete, onError)
    public final Disposable e(Action onComplete, Consumer<? super Throwable> onError) {
        Disposable d = subscribe(onComplete, onError);
        return new Disposable() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }
}
