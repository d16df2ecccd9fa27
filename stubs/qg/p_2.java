// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableJust under the shortened name the code uses;
// hands on to a real one (the real class is final).
package qg;

public final class p_2<T> extends eg.l_2<T> {
    private final io.reactivex.rxjava3.internal.operators.observable.ObservableJust<T> real;

    public p_2(T value) {
        this.real = new io.reactivex.rxjava3.internal.operators.observable.ObservableJust<>(value);
    }

    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.Observer<? super T> observer) {
        real.subscribe(observer);
    }
}
