// Stand-in for io.reactivex.rxjava3.disposables.CompositeDisposable under the shortened name the code
// uses; hands on to a real CompositeDisposable.
package gg;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class b_2 implements Disposable {
    private final CompositeDisposable real = new CompositeDisposable();

    // The int is the marker the callers pass for the default constructor; it is not used.
    public b_2(int unused) {
    }

    // add
    public boolean b(Disposable disposable) {
        return real.add(disposable);
    }

    // remove: disposes the given one and takes it out
    public boolean f(Disposable disposable) {
        return real.remove(disposable);
    }

    @Override
    public void dispose() {
        real.dispose();
    }

    @Override
    public boolean isDisposed() {
        return real.isDisposed();
    }
}
