// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableCreate under the renamed name
// PackVibesLoader uses (chosen from the callers); only its emitter (CreateEmitter) is used:
// setProgress() is onNext(), and every call hands on to the real emitter.
package qg;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;

/**
 * Unlike the real CreateEmitter, which wraps an Observer, this Emitter wraps an existing
 * ObservableEmitter and adds no checks of its own before handing each call on.
 */
public final class Progress {
    private Progress() {
    }

    public static final class Emitter<T> implements eg.Listener<T> {
        private final ObservableEmitter<T> real;

        public Emitter(ObservableEmitter<T> real) {
            this.real = real;
        }

        public void setProgress(T value) {
            real.onNext(value);
        }

        @Override
        public void onNext(T value) {
            real.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            real.onError(error);
        }

        @Override
        public void onComplete() {
            real.onComplete();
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
        public ObservableEmitter<T> serialize() {
            return real.serialize();
        }

        @Override
        public boolean tryOnError(Throwable error) {
            return real.tryOnError(error);
        }
    }
}
