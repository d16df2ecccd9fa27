// Stand-in for io.reactivex.rxjava3.internal.operators.flowable.FlowableDelay under the renamed name the
// merged callbacks use; hands each subscription on to a real one (the real class is final).
package streams;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableDelay;
import java.util.concurrent.TimeUnit;
import org.reactivestreams.Subscriber;

public final class DelayedStream<T> extends Flowable<T> {
    private final FlowableDelay<T> real;

    public DelayedStream(Flowable<T> source, long delay, TimeUnit unit, Scheduler scheduler, boolean delayError) {
        this.real = new FlowableDelay<>(source, delay, unit, scheduler, delayError);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        real.subscribe(subscriber);
    }
}
