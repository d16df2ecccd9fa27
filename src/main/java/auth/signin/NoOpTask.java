/*
 * Runnable singleton whose run method does nothing.
 */
package auth.signin;

public final class NoOpTask implements Runnable {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final void run() {}
}
