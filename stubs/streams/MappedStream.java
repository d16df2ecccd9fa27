// Stand-in for io.reactivex.internal.operators.flowable.FlowableMap under the renamed name
// app.callbacks.TaskDispatcher uses; it is an rx.Stream (the RxJava 2 Flowable stand-in) that hands
// each subscriber on to a real FlowableMap of the source.
package streams;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableMap;
import org.reactivestreams.Subscriber;

public final class MappedStream<T, R> extends rx.Stream<R> {
    private final FlowableMap<T, R> real;

    public MappedStream(Flowable<T> source, Function<? super T, ? extends R> mapper) {
        this.real = new FlowableMap<>(source, mapper);
    }

    @Override
    protected void subscribeActual(Subscriber<? super R> subscriber) {
        real.subscribe(subscriber);
    }
}
