package rx.disposables;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base functionality for Disposable implementations.
 * <p>
 * Use the {@link #isDisposed()} method to check
 * if the AbstractDisposable has been disposed (i.e., contains null).
 *
 * @param <T> The type of the contained value
 */
public abstract class AbstractDisposable<T> extends AtomicReference<T> implements Disposable {

    /**
     * A null value is rejected because null is the disposed marker; accepting it would create an
     * already-disposed instance.
     */
    public AbstractDisposable(T value) {
        super(Objects.requireNonNull(value, "value is null"));
    }

    /**
     * Returns true if this AbstractDisposable has been disposed.
     *
     * @return true if this AbstractDisposable has been disposed
     */
    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            // The null check alone can race; getAndSet guarantees only one caller receives the
            // value, so disposeResource runs at most once even under concurrent dispose calls.
            T value = getAndSet(null);
            if (value != null) {
                disposeResource(value);
            }
        }
    }
    
    /**
     * Called once the contained value is atomically replaced with null.
     * @param v the value that was replaced
     */
    public abstract void disposeResource(T v);
}
