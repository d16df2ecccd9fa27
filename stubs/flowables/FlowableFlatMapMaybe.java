// Stand-in for io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe under the renamed name the
// DAO code uses; each subscription hands on to the real source.flatMapMaybe(mapper, delayErrors,
// Integer.MAX_VALUE), the concurrency of Flowable.flatMapMaybe(mapper).
package flowables;

import io.reactivex.Flowable;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;
import org.reactivestreams.Subscriber;
import reactive.ResultObservable;

public final class FlowableFlatMapMaybe<T, R> extends ResultObservable<R> {
    private final Flowable<T> source;
    private final Function<? super T, ? extends MaybeSource<? extends R>> mapper;
    private final boolean delayErrors;

    public FlowableFlatMapMaybe(Flowable<T> source,
            Function<? super T, ? extends MaybeSource<? extends R>> mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    protected void subscribeActual(Subscriber<? super R> subscriber) {
        source.flatMapMaybe(mapper, delayErrors, Integer.MAX_VALUE).subscribe(subscriber);
    }
}
