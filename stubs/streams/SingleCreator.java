// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleCreate under the renamed name
// app.callbacks.TaskDispatcher uses; only its Emitter (here Sink) is used, and it hands every call on
// to the real emitter: succeed() is onSuccess(), fail() onError().
package streams;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;

public final class SingleCreator {
    private SingleCreator() {
    }

    public static final class Sink<T> implements rx.SingleSink<T> {
        private final SingleEmitter<T> real;

        public Sink(SingleEmitter<T> real) {
            this.real = real;
        }

        public void succeed(T value) {
            real.onSuccess(value);
        }

        public void fail(Throwable error) {
            real.onError(error);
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
