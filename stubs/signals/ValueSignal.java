// Stand-in for io.reactivex.internal.operators.observable.ObservableJust (RxJava 2) under the renamed
// name the merged callbacks use; hands each subscription on to a real one (the real class is final).
package signals;

import io.reactivex.Observer;
import io.reactivex.internal.operators.observable.ObservableJust;

public final class ValueSignal<T> extends reactive.Signal<T> {
    private final ObservableJust<T> real;

    public ValueSignal(T value) {
        this.real = new ObservableJust<>(value);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        real.subscribe(observer);
    }
}
