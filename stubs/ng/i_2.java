// Stand-in for io.reactivex.rxjava3.internal.operators.completable.CompletableToFlowable under the shortened name the code uses;
// hands on to a real one (the real class is final).
package ng;

public final class i_2<T> extends eg.f_2<T> {
    private final io.reactivex.rxjava3.internal.operators.completable.CompletableToFlowable<T> real;

    public i_2(io.reactivex.rxjava3.core.CompletableSource source) {
        this.real = new io.reactivex.rxjava3.internal.operators.completable.CompletableToFlowable<>(source);
    }

    @Override
    protected void subscribeActual(org.reactivestreams.Subscriber<? super T> observer) {
        real.subscribe(observer);
    }
}
