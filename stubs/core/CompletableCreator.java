// Stand-in for io.reactivex.rxjava3.internal.operators.completable.CompletableCreate under the renamed
// name app.callbacks.TaskDispatcher uses; only its Emitter (here Sink) is used. It is DeferredAction's
// emitter (operators.Observer.Callback), which hands every call on to the real emitter, with
// complete() as onComplete() and fail() as onError().
package core;

import io.reactivex.rxjava3.core.CompletableEmitter;

public final class CompletableCreator {
    private CompletableCreator() {
    }

    public static final class Sink extends operators.Observer.Callback implements rx.CompletableSink {
        public Sink(CompletableEmitter real) {
            super(real);
        }

        public void complete() {
            onComplete();
        }

        public void fail(Throwable error) {
            onError(error);
        }
    }
}
