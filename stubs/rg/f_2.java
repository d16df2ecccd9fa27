// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable under the shortened name the code uses;
// hands on to a real one (the real class is final).
package rg;

public final class f_2<T> extends eg.a_2 {
    private final io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<T> real;

    public f_2(io.reactivex.rxjava3.core.SingleSource<T> source, io.reactivex.rxjava3.functions.Function<? super T, ? extends io.reactivex.rxjava3.core.CompletableSource> mapper) {
        this.real = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(source, mapper);
    }

    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.CompletableObserver observer) {
        real.subscribe(observer);
    }
}
