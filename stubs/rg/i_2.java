// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleMap under the shortened name the code uses;
// hands on to a real one (the real class is final).
package rg;

public final class i_2<T, R> extends eg.r_2<R> {
    private final io.reactivex.rxjava3.internal.operators.single.SingleMap<T, R> real;

    public i_2(io.reactivex.rxjava3.core.SingleSource<? extends T> source, io.reactivex.rxjava3.functions.Function<? super T, ? extends R> mapper) {
        this.real = new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(source, mapper);
    }

    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.SingleObserver<? super R> observer) {
        real.subscribe(observer);
    }
}
