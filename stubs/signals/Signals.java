// Stand-in for io.reactivex.internal.operators.observable.ObservableEmpty (RxJava 2) under the renamed
// name the merged callbacks use: EMPTY is its INSTANCE, handing each subscription on to the real one.
package signals;

import io.reactivex.Observer;
import io.reactivex.internal.operators.observable.ObservableEmpty;

public final class Signals {
    public static final reactive.Signal<Object> EMPTY = new reactive.Signal<Object>() {
        @Override
        protected void subscribeActual(Observer<? super Object> observer) {
            ObservableEmpty.INSTANCE.subscribe(observer);
        }
    };

    private Signals() {
    }
}
