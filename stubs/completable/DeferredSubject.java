// Stand-in for io.reactivex.internal.observers.CallbackCompletableObserver (RxJava 2) under the renamed
// name the code uses, whose onSubscribe it calls subscribe. The real class is final, so this wraps
// one and hands every call on to it.
package completable;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.observers.CallbackCompletableObserver;

public final class DeferredSubject implements CompletableObserver, Disposable {
    private final CallbackCompletableObserver real;

    public DeferredSubject(Action onComplete) {
        this.real = new CallbackCompletableObserver(onComplete);
    }

    // onSubscribe
    public void subscribe(Disposable d) {
        real.onSubscribe(d);
    }

    @Override
    public void onSubscribe(Disposable d) {
        real.onSubscribe(d);
    }

    @Override
    public void onComplete() {
        real.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        real.onError(e);
    }

    @Override
    public void dispose() {
        real.dispose();
    }

    @Override
    public boolean isDisposed() {
        return real.isDisposed();
    }
}
