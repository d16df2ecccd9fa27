// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleCreate under the renamed name
// app.callbacks.CallbackDispatcher uses; only its Emitter is used, and it hands every call on to the
// real emitter.
package reactive.operators;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;

public final class SingleCreate {
    private SingleCreate() {
    }

    public static final class Emitter<T> implements reactive.SingleEmitter<T> {
        private final io.reactivex.rxjava3.core.SingleEmitter<T> real;

        public Emitter(io.reactivex.rxjava3.core.SingleEmitter<T> real) {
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
