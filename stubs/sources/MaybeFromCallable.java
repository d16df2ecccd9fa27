// Stand-in for io.reactivex.internal.operators.maybe.MaybeFromCallable under the renamed name the DAO
// code uses; each subscription hands on to the real Maybe.fromCallable(callable).
package sources;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import java.util.concurrent.Callable;

public final class MaybeFromCallable<T> extends Maybe<T> {
    private final Callable<? extends T> callable;

    public MaybeFromCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        Maybe.<T>fromCallable(callable).subscribe(observer);
    }
}
