// Stand-in for io.reactivex.rxjava3.internal.operators.flowable.FlowableObserveOn under the shortened name the code uses;
// hands on to a real one (the real class is final).
package og;

public final class f_2<T> extends eg.f_2<T> {
    private final io.reactivex.rxjava3.internal.operators.flowable.FlowableObserveOn<T> real;

    public f_2(io.reactivex.rxjava3.core.Flowable<T> source, io.reactivex.rxjava3.core.Scheduler scheduler, boolean delayError, int prefetch) {
        this.real = new io.reactivex.rxjava3.internal.operators.flowable.FlowableObserveOn<>(source, scheduler, delayError, prefetch);
    }

    @Override
    protected void subscribeActual(org.reactivestreams.Subscriber<? super T> observer) {
        real.subscribe(observer);
    }
}
