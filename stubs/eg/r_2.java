// Stand-in for io.reactivex.rxjava3.core.Single under the shortened name the code uses; each member
// hands on to the real operator.
package eg;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public abstract class r_2<T> extends Single<T> {
    /**
     * Each operator's Single comes back wrapped rather than returned as is, so every subscription
     * runs the RxJavaPlugins subscribe hook twice.
     */
    private static <R> r_2<R> adapt(SingleSource<R> source) {
        return new r_2<R>() {
            @Override
            protected void subscribeActual(SingleObserver<? super R> observer) {
                source.subscribe(observer);
            }
        };
    }

    // just
    public static <T> r_2<T> f(T item) {
        return adapt(Single.just(item));
    }

    // subscribe(SingleObserver)
    public final void a(SingleObserver<? super T> observer) {
        subscribe(observer);
    }

    // flatMap
    public final <R> r_2<R> e(Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        return adapt(flatMap(mapper));
    }

    // map
    public final <R> r_2<R> g(Function<? super T, ? extends R> mapper) {
        return adapt(map(mapper));
    }

    // observeOn
    public final r_2<T> h(Scheduler scheduler) {
        return adapt(observeOn(scheduler));
    }

    // subscribeOn
    public final r_2<T> k(Scheduler scheduler) {
        return adapt(subscribeOn(scheduler));
    }

    // zipWith
    public final <U, R> r_2<R> l(SingleSource<U> other, BiFunction<? super T, ? super U, ? extends R> zipper) {
        return adapt(zipWith(other, zipper));
    }

    // subscribe(onSuccess, onError)
    public final Disposable i(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        Disposable d = subscribe(onSuccess, onError);
        // The caller receives a delegating wrapper, not the library's own Disposable, so identity
        // or type checks on it see a different object.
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
