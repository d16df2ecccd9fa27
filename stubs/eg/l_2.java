// Stand-in for io.reactivex.rxjava3.core.Observable under the shortened name the code uses; each
// member hands on to the real operator.
package eg;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

public abstract class l_2<T> extends Observable<T> {
    /**
     * As in a_2, the operator's result comes back wrapped, so every subscription passes the
     * RxJavaPlugins subscribe hook twice.
     */
    private static <R> l_2<R> adapt(ObservableSource<R> source) {
        return new l_2<R>() {
            @Override
            protected void subscribeActual(Observer<? super R> observer) {
                source.subscribe(observer);
            }
        };
    }

    // map
    public final <R> l_2<R> g(Function<? super T, ? extends R> mapper) {
        return adapt(map(mapper));
    }

    // observeOn
    public final l_2<T> h(Scheduler scheduler) {
        return adapt(observeOn(scheduler));
    }

    // subscribeOn
    public final l_2<T> k(Scheduler scheduler) {
        return adapt(subscribeOn(scheduler));
    }

    // subscribe(onNext, onError, onComplete, onSubscribe)
    public final Disposable i(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
            Action onComplete, Consumer<? super Disposable> onSubscribe) {
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError, onComplete, onSubscribe);
        subscribe(observer);
        // The caller gets a delegating Disposable rather than the LambdaObserver itself, so
        // identity or type checks on it differ from the library's.
        return new Disposable() {
            @Override
            public void dispose() {
                observer.dispose();
            }

            @Override
            public boolean isDisposed() {
                return observer.isDisposed();
            }
        };
    }
}
