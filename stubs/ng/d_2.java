// Stand-in for io.reactivex.rxjava3.internal.operators.completable.CompletableFromPublisher under the shortened name the code uses;
// hands on to a real one (the real class is final).
package ng;

public final class d_2<T> extends eg.a_2 {
    private final io.reactivex.rxjava3.internal.operators.completable.CompletableFromPublisher<T> real;

    public d_2(org.reactivestreams.Publisher<T> source) {
        this.real = new io.reactivex.rxjava3.internal.operators.completable.CompletableFromPublisher<>(source);
    }

    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.CompletableObserver observer) {
        real.subscribe(observer);
    }
}
