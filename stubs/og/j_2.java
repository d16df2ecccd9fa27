// Stand-in for io.reactivex.rxjava3.internal.operators.flowable.FlowableRetryPredicate under the shortened name the code uses;
// hands on to a real one (the real class is final).
package og;

public final class j_2<T> extends eg.f_2<T> {
    private final io.reactivex.rxjava3.internal.operators.flowable.FlowableRetryPredicate<T> real;

    public j_2(io.reactivex.rxjava3.core.Flowable<T> source, long count, io.reactivex.rxjava3.functions.Predicate<? super Throwable> predicate) {
        this.real = new io.reactivex.rxjava3.internal.operators.flowable.FlowableRetryPredicate<>(source, count, predicate);
    }

    @Override
    protected void subscribeActual(org.reactivestreams.Subscriber<? super T> observer) {
        real.subscribe(observer);
    }
}
