// Stand-in for io.reactivex.rxjava3.internal.operators.flowable.FlowableRetryWhen under the shortened name the code uses;
// hands on to a real one (the real class is final).
package og;

public final class k_2<T> extends eg.f_2<T> {
    private final io.reactivex.rxjava3.internal.operators.flowable.FlowableRetryWhen<T> real;

    public k_2(io.reactivex.rxjava3.core.Flowable<T> source, io.reactivex.rxjava3.functions.Function<? super io.reactivex.rxjava3.core.Flowable<Throwable>, ? extends org.reactivestreams.Publisher<?>> handler) {
        this.real = new io.reactivex.rxjava3.internal.operators.flowable.FlowableRetryWhen<>(source, handler);
    }

    @Override
    protected void subscribeActual(org.reactivestreams.Subscriber<? super T> observer) {
        real.subscribe(observer);
    }
}
