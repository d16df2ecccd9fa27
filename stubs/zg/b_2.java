// Stand-in for io.reactivex.rxjava3.processors.PublishProcessor under the shortened name the code
// uses; hands on to a real PublishProcessor (the real class is final). e = onNext.
package zg;

import io.reactivex.rxjava3.processors.FlowableProcessor;
import io.reactivex.rxjava3.processors.PublishProcessor;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Forwards every signal and status query to one inner PublishProcessor, which holds the
 * subscribers; the stub itself is a FlowableProcessor but not a PublishProcessor.
 */
public final class b_2<T> extends FlowableProcessor<T> {
    private final PublishProcessor<T> real = PublishProcessor.create();

    // onNext
    public void e(T value) {
        real.onNext(value);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        real.subscribe(subscriber);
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
    public boolean hasSubscribers() {
        return real.hasSubscribers();
    }

    @Override
    public boolean hasThrowable() {
        return real.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return real.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return real.getThrowable();
    }
}
