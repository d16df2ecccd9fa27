// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableFilter under the renamed name
// app.connectivity.ConnectivityMonitor uses (chosen from the callers); hands on to a real one (the real
// class is final).
package operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;

public final class FilteredState<T> extends Observable<T> {
    private final ObservableFilter<T> real;

    public FilteredState(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.real = new ObservableFilter<>(source, predicate);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        real.subscribe(observer);
    }
}
