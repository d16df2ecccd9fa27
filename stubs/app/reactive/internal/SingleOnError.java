// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn under the renamed
// name the emoji repository uses (source and value function only); hands on to a real one.
package app.reactive.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn;

public final class SingleOnError<T> extends Single<T> {
    private final SingleOnErrorReturn<T> real;

    public SingleOnError(SingleSource<? extends T> source, Function<? super Throwable, ? extends T> valueSupplier) {
        this.real = new SingleOnErrorReturn<>(source, valueSupplier, null);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        real.subscribe(observer);
    }
}
