/*
 * Disposable that runs its Runnable on the first dispose; toString shows the disposed flag and the
 * Runnable, or null once disposed.
 */
package rx.disposables;

public final class RunnableDisposable extends AbstractDisposable<Runnable> {

    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void disposeResource(Runnable value) {
        value.run();
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
