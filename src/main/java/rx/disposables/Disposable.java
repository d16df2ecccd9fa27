package rx.disposables;

/**
 * Represents a disposable resource.
 */
public interface Disposable extends io.reactivex.disposables.Disposable {

    /**
     * Dispose the resource, the operation should be idempotent.
     */
    void dispose();
    
}
