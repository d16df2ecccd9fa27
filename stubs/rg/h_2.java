// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleJust under the shortened name the code uses;
// hands on to a real one (the real class is final).
package rg;

public final class h_2<T> extends eg.r_2<T> {
    private final io.reactivex.rxjava3.internal.operators.single.SingleJust<T> real;

    public h_2(T value) {
        this.real = new io.reactivex.rxjava3.internal.operators.single.SingleJust<>(value);
    }

    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.SingleObserver<? super T> observer) {
        real.subscribe(observer);
    }
}
