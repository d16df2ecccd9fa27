/*
 * An RxJava Action that does nothing when run, shared through INSTANCE.
 */
package app.di2;

public final class NoOpRunnable implements io.reactivex.rxjava3.functions.Action {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
