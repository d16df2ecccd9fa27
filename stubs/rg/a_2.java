// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleFromCallable and SingleCreate
// under the shortened name the code uses; hands on to a real one (the real classes are final).
package rg;

public final class a_2<T> extends eg.r_2<T> {
    private final io.reactivex.rxjava3.core.SingleSource<T> real;

    public a_2(java.util.concurrent.Callable<? extends T> callable) {
        this.real = new io.reactivex.rxjava3.internal.operators.single.SingleFromCallable<>(callable);
    }

    public a_2(io.reactivex.rxjava3.core.SingleOnSubscribe<T> source) {
        this.real = new io.reactivex.rxjava3.internal.operators.single.SingleCreate<>(source);
    }

    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.SingleObserver<? super T> observer) {
        real.subscribe(observer);
    }
}
