// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable under the renamed
// name app.callbacks.CallbackDispatcher uses; it is a reactive.Completable that hands each observer on
// to a real SingleFlatMapCompletable (the real class is final).
package reactive.operators;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable;
import reactive.Completable;

public final class SingleFlatMap<T> extends Completable {
    private final SingleFlatMapCompletable<T> real;

    public SingleFlatMap(SingleSource<T> source, Function<? super T, ? extends CompletableSource> mapper) {
        this.real = new SingleFlatMapCompletable<>(source, mapper);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        real.subscribe(observer);
    }
}
