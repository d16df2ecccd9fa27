// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleToFlowable under the shortened name the code uses;
// hands on to a real one (the real class is final).
package rg;

public final class n_2<T> extends eg.f_2<T> {
    private final io.reactivex.rxjava3.internal.operators.single.SingleToFlowable<T> real;

    public n_2(io.reactivex.rxjava3.core.SingleSource<? extends T> source) {
        this.real = new io.reactivex.rxjava3.internal.operators.single.SingleToFlowable<>(source);
    }

    @Override
    protected void subscribeActual(org.reactivestreams.Subscriber<? super T> observer) {
        real.subscribe(observer);
    }
}
