// Stand-in for io.reactivex.internal.operators.flowable.FlowableCreate under the renamed name the DAO
// code uses; each subscription hands on to the real Flowable.create(source, LATEST), the strategy
// Room's RxRoom uses.
package flowables;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import org.reactivestreams.Subscriber;
import reactive.ResultObservable;

public final class FlowableCreate<T> extends ResultObservable<T> {
    private final FlowableOnSubscribe<T> source;

    public FlowableCreate(FlowableOnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        Flowable.create(source, BackpressureStrategy.LATEST).subscribe(subscriber);
    }
}
