// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableThrottleFirstTimed under the shortened name the code uses;
// hands on to a real one (the real class is final).
package qg;

public final class c_2<T> extends eg.l_2<T> {
    private final io.reactivex.rxjava3.internal.operators.observable.ObservableThrottleFirstTimed<T> real;

    public c_2(io.reactivex.rxjava3.core.ObservableSource<T> source, long timeout, java.util.concurrent.TimeUnit unit, io.reactivex.rxjava3.core.Scheduler scheduler) {
        this.real = new io.reactivex.rxjava3.internal.operators.observable.ObservableThrottleFirstTimed<>(source, timeout, unit, scheduler, null);
    }

    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.Observer<? super T> observer) {
        real.subscribe(observer);
    }
}
