// Stand-in for io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction under the shortened name the code uses;
// hands on to a real one (the real class is final).
package ng;

public final class b_2 extends eg.a_2 {
    private final io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction real;

    public b_2(io.reactivex.rxjava3.functions.Action action) {
        this.real = new io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction(action);
    }

    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.CompletableObserver observer) {
        real.subscribe(observer);
    }
}
