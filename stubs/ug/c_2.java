// Stand-in for io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber under the shortened name
// the code uses; hands on to a real LambdaSubscriber (the real class is final).
package ug;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;
import org.reactivestreams.Subscription;

/**
 * Unlike RxJava's LambdaSubscriber, this wrapper does not implement LambdaConsumerIntrospection,
 * so hasCustomOnError is not offered; each other call passes straight through.
 */
public final class c_2<T> implements FlowableSubscriber<T>, Subscription, Disposable {
    private final LambdaSubscriber<T> real;

    public c_2(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
            Consumer<? super Subscription> onSubscribe) {
        this.real = new LambdaSubscriber<>(onNext, onError, onComplete, onSubscribe);
    }

    @Override
    public void onSubscribe(Subscription s) {
        real.onSubscribe(s);
    }

    @Override
    public void onNext(T t) {
        real.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        real.onError(t);
    }

    @Override
    public void onComplete() {
        real.onComplete();
    }

    @Override
    public void request(long n) {
        real.request(n);
    }

    @Override
    public void cancel() {
        real.cancel();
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
