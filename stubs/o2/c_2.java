// Stand-in for androidx.work.impl.utils.futures.SettableFuture under the shortened name the code uses
// (the real class is final, with a private constructor); hands on to a real SettableFuture. k() is
// setException().
package o2;

import androidx.work.impl.utils.futures.SettableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class c_2<V> implements com.google.common.util.concurrent.ListenableFuture<V> {
    private final SettableFuture<V> real = SettableFuture.create();

    public c_2() {
    }

    public boolean k(Throwable throwable) {
        return real.setException(throwable);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        real.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return real.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return real.isCancelled();
    }

    @Override
    public boolean isDone() {
        return real.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return real.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return real.get(timeout, unit);
    }
}
