// Stand-in for io.reactivex.rxjava3.internal.operators.flowable.FlowableMap under the shortened name the code uses;
// hands on to a real one (the real class is final).
package og;

public final class e_2<T, U> extends eg.f_2<U> {
    private final io.reactivex.rxjava3.internal.operators.flowable.FlowableMap<T, U> real;

    public e_2(io.reactivex.rxjava3.core.Flowable<T> source, io.reactivex.rxjava3.functions.Function<? super T, ? extends U> mapper) {
        this.real = new io.reactivex.rxjava3.internal.operators.flowable.FlowableMap<>(source, mapper);
    }

    @Override
    protected void subscribeActual(org.reactivestreams.Subscriber<? super U> observer) {
        real.subscribe(observer);
    }
}
