// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle (what
// doOnSubscribe builds) under the renamed name app.connectivity.ConnectivityMonitor uses (chosen from
// the callers); hands on to a real one (the real class is final).
package operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle;

public final class Tracked<T> extends Observable<T> {
    private final ObservableDoOnLifecycle<T> real;

    public Tracked(Observable<T> source, Consumer<? super Disposable> onSubscribe, Action onDispose) {
        this.real = new ObservableDoOnLifecycle<>(source, onSubscribe, onDispose);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        real.subscribe(observer);
    }
}
