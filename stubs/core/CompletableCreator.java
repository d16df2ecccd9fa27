// Stand-in for io.reactivex.rxjava3.internal.operators.completable.CompletableCreate under the renamed
// name app.callbacks.TaskDispatcher uses; only its Emitter (here Sink) is used, and it hands every call
// on to the real emitter: complete() is onComplete(), fail() onError().
package core;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;

public final class CompletableCreator {
    private CompletableCreator() {
    }

    public static final class Sink implements rx.CompletableSink {
        private final CompletableEmitter real;

        public Sink(CompletableEmitter real) {
            this.real = real;
        }

        public void complete() {
            real.onComplete();
        }

        public void fail(Throwable error) {
            real.onError(error);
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
