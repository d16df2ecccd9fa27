// Stand-in for io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureLatest under the shortened name the code uses;
// hands on to a real one (the real class is final).
package og;

public final class g_2<T> extends eg.f_2<T> {
    private final io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureLatest<T> real;

    public g_2(io.reactivex.rxjava3.core.Flowable<T> source) {
        this.real = new io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureLatest<>(source, null);
    }

    @Override
    protected void subscribeActual(org.reactivestreams.Subscriber<? super T> observer) {
        real.subscribe(observer);
    }
}
