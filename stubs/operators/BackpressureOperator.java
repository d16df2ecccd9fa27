// Stand-in for io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest (RxJava 2, what
// onBackpressureLatest() builds) under the renamed name SearchWorker uses (chosen from the callers: one
// Flowable argument, last step before subscribe); hands on to a real one (the real class is final).
package operators;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest;
import org.reactivestreams.Subscriber;

public final class BackpressureOperator<T> extends Flowable<T> {
    private final FlowableOnBackpressureLatest<T> real;

    public BackpressureOperator(Flowable<T> source) {
        this.real = new FlowableOnBackpressureLatest<>(source);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        real.subscribe(subscriber);
    }
}
