// Stand-in for io.reactivex.internal.operators.flowable.FlowableUnsubscribeOn under the renamed name the
// DAO code uses; each subscription hands on to the real source.unsubscribeOn(scheduler).
package flowables;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import org.reactivestreams.Subscriber;
import reactive.ResultObservable;

public final class FlowableUnsubscribeOn<T> extends ResultObservable<T> {
    private final Flowable<T> source;
    private final Scheduler scheduler;

    public FlowableUnsubscribeOn(Flowable<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.unsubscribeOn(scheduler).subscribe(subscriber);
    }
}
