// Stand-in for io.reactivex.rxjava3.internal.operators.flowable.FlowableTake under the renamed name the
// merged callbacks use; hands each subscription on to a real one (the real class is final).
package streams;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableTake;
import org.reactivestreams.Subscriber;

public final class BoundedStream<T> extends Flowable<T> {
    private final FlowableTake<T> real;

    public BoundedStream(Flowable<T> source, long limit) {
        this.real = new FlowableTake<>(source, limit);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        real.subscribe(subscriber);
    }
}
