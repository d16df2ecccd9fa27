// Stand-in for io.reactivex.rxjava3.disposables.CompositeDisposable under the renamed name the theme
// gallery uses; hands on to a real CompositeDisposable (unsubscribe = dispose).
package app.reactive;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SubscriptionGroup {
    private final CompositeDisposable real = new CompositeDisposable();

    // The int is the marker the callers pass for the default constructor; it is not used.
    public SubscriptionGroup(int unused) {
    }

    public boolean add(Disposable disposable) {
        return real.add(disposable);
    }

    public boolean remove(Disposable disposable) {
        return real.remove(disposable);
    }

    public void unsubscribe() {
        real.dispose();
    }
}
