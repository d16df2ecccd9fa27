// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleCreate under the renamed name
// app.callbacks.CallbackDispatcher uses; only its Emitter is used, and it is the vibes loaders' emitter
// (rg.Single.Emitter), which hands every call on to the real emitter.
package reactive.operators;

public final class SingleCreate {
    private SingleCreate() {
    }

    public static final class Emitter<T> extends rg.Single.Emitter<T> implements reactive.SingleEmitter<T> {
        public Emitter(io.reactivex.rxjava3.core.SingleEmitter<T> real) {
            super(real);
        }
    }
}
