/*
 * Exposes an Observable as a Flowable by subscribing a ForwardingSubscriber, which passes every
 * onNext, onError and onComplete straight to the Reactive Streams subscriber. Its request method
 * ignores demand, so items arrive as fast as the Observable emits, however much was requested.
 * Only cancel acts, by disposing the Observable's upstream.
 */
package rx.ops;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ObservableToFlowable<T> extends Flowable<T> {
    public final Observable<T> source;

    public ObservableToFlowable(Observable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        this.source.subscribe(new ForwardingSubscriber<>(s));
    }

    public static final class ForwardingSubscriber<T> implements Observer<T>, Subscription {
        public final Subscriber<? super T> downstream;
        public Disposable upstream;

        public ForwardingSubscriber(Subscriber<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // upstream is stored before this object is handed downstream, so a cancel issued from
            // inside the downstream's onSubscribe can reach it.
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void cancel() {
            // cancel relies on onSubscribe having run first; before that, upstream is still null.
            this.upstream.dispose();
        }

        @Override
        public void request(long n) {
        }
    }
}
