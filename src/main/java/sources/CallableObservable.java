package sources;

import rx.disposables.AbstractDisposable;
import rx.disposables.RunnableDisposable;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

/**
 * A Maybe which calls a Callable to provide the signal; a null result completes empty.
 *
 * @param <T> the result type of the callable
 */
public final class CallableObservable<T> extends Maybe<T> implements Callable<T> {
    public final Callable<? extends T> callable;

    public CallableObservable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        // The disposable is handed over before the call so the observer can cancel it; if it does,
        // the callable never runs.
        AbstractDisposable<Runnable> d = new RunnableDisposable(Functions.EMPTY_RUNNABLE);
        observer.onSubscribe(d);
        if (d.isDisposed()) {
            return;
        }

        T v;

        try {
            v = callable.call();
        } catch (Throwable ex) {
            // Fatal errors are thrown again; other errors go to the observer, or to RxJavaPlugins if
            // it was disposed meanwhile.
            Exceptions.throwIfFatal(ex);
            if (!d.isDisposed()) {
                observer.onError(ex);
            } else {
                RxJavaPlugins.onError(ex);
            }
            return;
        }

        if (!d.isDisposed()) {
            // A null result completes empty instead of signalling success.
            if (v == null) {
                observer.onComplete();
            } else {
                observer.onSuccess(v);
            }
        }
    }

    @Override
    public T call() throws Exception {
        return callable.call();
    }
}
