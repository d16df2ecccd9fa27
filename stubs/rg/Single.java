// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleCreate under the renamed name the
// vibes loaders use; only its Emitter is used, and it hands every call on to the real emitter.
package rg;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;

public final class Single {
    private Single() {
    }

    public static class Emitter<T> implements eg.Emitter<T> {
        private final SingleEmitter<T> real;

        public Emitter(SingleEmitter<T> real) {
            this.real = real;
        }

        @Override
        public void onSuccess(T value) {
            real.onSuccess(value);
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
