// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableCreate under the shortened name the code uses;
// hands on to a real one (the real class is final).
package qg;

public final class b_2<T> extends eg.l_2<T> {
    private final io.reactivex.rxjava3.internal.operators.observable.ObservableCreate<T> real;

    public b_2(io.reactivex.rxjava3.core.ObservableOnSubscribe<T> source) {
        this.real = new io.reactivex.rxjava3.internal.operators.observable.ObservableCreate<>(source);
    }

    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.Observer<? super T> observer) {
        real.subscribe(observer);
    }
}
