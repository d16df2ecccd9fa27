/*
 * Serves as the base for Flowable operators built on one upstream Flowable; constructing one with
 * a null source throws NullPointerException at once.
 */
package rx.ops;

import java.util.Objects;
import io.reactivex.Flowable;

public abstract class SourceOperator<T, R> extends Flowable<R> {
    public final Flowable<T> source;

    public SourceOperator(Flowable<T> source) {
        Objects.requireNonNull(source, "source is null");
        this.source = source;
    }
}
