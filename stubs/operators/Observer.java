// Stand-in for io.reactivex.rxjava3.internal.operators.completable.CompletableCreate under the renamed
// name app.callbacks.DeferredAction uses; only its Emitter (here Callback) is used, and it hands every
// call on to the real emitter.
package operators;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;

public final class Observer {
    private Observer() {
    }

    public static class Callback implements reactive.Emitter {
        private final CompletableEmitter real;

        public Callback(CompletableEmitter real) {
            this.real = real;
        }

        @Override
        public void onComplete() {
            real.onComplete();
        }

        @Override
        public void onError(Throwable error) {
            real.onError(error);
        }

        @Override
        public void setDisposable(Disposable disposable) {
            real.setDisposable(disposable);
        }

        @Override
        public void setCancellable(Cancellable cancellable) {
            real.setCancellable(cancellable);
        }

        @Override
        public boolean isDisposed() {
            return real.isDisposed();
        }

        @Override
        public boolean tryOnError(Throwable error) {
            return real.tryOnError(error);
        }
    }
}
