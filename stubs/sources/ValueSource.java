// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleJust under the renamed name the
// merged callbacks use; hands each subscription on to a real one (the real class is final).
package sources;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleJust;

public final class ValueSource<T> extends Single<T> {
    private final SingleJust<T> real;

    public ValueSource(T value) {
        this.real = new SingleJust<>(value);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        real.subscribe(observer);
    }
}
