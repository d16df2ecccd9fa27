// Stand-in for io.reactivex.internal.operators.completable.CompletableTimer.TimerDisposable (RxJava 2)
// under the renamed name the code uses. The real class is package-private, so this does its few
// lines itself: run completes the observer, and the scheduled task is held as the reference value,
// disposed through the real DisposableHelper.
package observers;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

public final class DisposableObserver extends AtomicReference<Disposable> implements Disposable, Runnable {
    private static final long serialVersionUID = 3167244060586201109L;

    final CompletableObserver downstream;

    public DisposableObserver(CompletableObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public void run() {
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
