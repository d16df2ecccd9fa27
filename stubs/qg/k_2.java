// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable under the shortened name the code uses;
// hands on to a real one (the real class is final).
package qg;

public final class k_2<T> extends eg.a_2 {
    private final io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable<T> real;

    public k_2(io.reactivex.rxjava3.core.ObservableSource<T> source, io.reactivex.rxjava3.functions.Function<? super T, ? extends io.reactivex.rxjava3.core.CompletableSource> mapper, boolean delayErrors) {
        this.real = new io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable<>(source, mapper, delayErrors);
    }

    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.CompletableObserver observer) {
        real.subscribe(observer);
    }
}
