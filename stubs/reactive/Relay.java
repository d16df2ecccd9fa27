// Stand-in for io.reactivex.processors.PublishProcessor (RxJava 2) under the renamed name SearchWorker
// uses for its task queue (chosen from the callers: built with no arguments, the Flowable source of
// FlowableThrottleLatest); hands every call on to a real PublishProcessor (the real class is final).
package reactive;

import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class Relay<T> extends FlowableProcessor<T> {
    private final PublishProcessor<T> real = PublishProcessor.create();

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
