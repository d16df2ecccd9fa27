// Stand-in for io.reactivex.internal.operators.observable.ObservableError (RxJava 2) under the renamed
// name the merged callbacks use; hands each subscription on to a real one (the real class is final).
package signals;

import io.reactivex.Observer;
import io.reactivex.internal.operators.observable.ObservableError;
import java.util.concurrent.Callable;

public final class ErrorSignal<T> extends reactive.Signal<T> {
    private final ObservableError<T> real;

    public ErrorSignal(Callable<? extends Throwable> errorSupplier) {
        this.real = new ObservableError<>(errorSupplier);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        real.subscribe(observer);
    }
}
