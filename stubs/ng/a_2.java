// Stand-in for io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable under the shortened name the code uses;
// hands on to a real one (the real class is final).
package ng;

public final class a_2 extends eg.a_2 {
    private final io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable real;

    public a_2(io.reactivex.rxjava3.core.CompletableSource source, io.reactivex.rxjava3.core.CompletableSource next) {
        this.real = new io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable(source, next);
    }

    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.CompletableObserver observer) {
        real.subscribe(observer);
    }
}
