// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableDoFinally under the renamed
// name app.connectivity.ConnectivityMonitor uses (chosen from the callers); hands on to a real one (the
// real class is final).
package operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoFinally;

public final class ComponentHost<T> extends Observable<T> {
    private final ObservableDoFinally<T> real;

    public ComponentHost(ObservableSource<T> source, Action onFinally) {
        this.real = new ObservableDoFinally<>(source, onFinally);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        real.subscribe(observer);
    }
}
