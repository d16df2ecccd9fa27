// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleCreate under the renamed name
// app.callbacks.TaskDispatcher uses; only its Emitter (here Sink) is used. It is the vibes loaders'
// emitter (rg.Single.Emitter), which hands every call on to the real emitter, with succeed() as
// onSuccess() and fail() as onError().
package streams;

import io.reactivex.rxjava3.core.SingleEmitter;

public final class SingleCreator {
    private SingleCreator() {
    }

    public static final class Sink<T> extends rg.Single.Emitter<T> implements rx.SingleSink<T> {
        public Sink(SingleEmitter<T> real) {
            super(real);
        }

        public void succeed(T value) {
            onSuccess(value);
        }

        public void fail(Throwable error) {
            onError(error);
        }
    }
}
