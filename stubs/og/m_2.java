// Stand-in for io.reactivex.rxjava3.internal.operators.flowable.FlowableSingleSingle under the shortened name the code uses;
// hands on to a real one (the real class is final).
package og;

public final class m_2<T> extends eg.r_2<T> {
    private final io.reactivex.rxjava3.internal.operators.flowable.FlowableSingleSingle<T> real;

    public m_2(io.reactivex.rxjava3.core.Flowable<T> source, T defaultValue) {
        this.real = new io.reactivex.rxjava3.internal.operators.flowable.FlowableSingleSingle<>(source, defaultValue);
    }

    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.SingleObserver<? super T> observer) {
        real.subscribe(observer);
    }
}
