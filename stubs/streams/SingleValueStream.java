// Stand-in for io.reactivex.internal.operators.flowable.FlowableJust under the renamed name
// app.callbacks.TaskDispatcher uses; it is an rx.Stream (the RxJava 2 Flowable stand-in) that hands
// each subscriber on to a real FlowableJust of the value.
package streams;

import io.reactivex.internal.operators.flowable.FlowableJust;
import org.reactivestreams.Subscriber;

public final class SingleValueStream<T> extends rx.Stream<T> {
    private final FlowableJust<T> real;

    public SingleValueStream(T value) {
        this.real = new FlowableJust<>(value);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        real.subscribe(subscriber);
    }
}
