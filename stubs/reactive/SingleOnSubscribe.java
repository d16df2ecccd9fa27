// Stand-in for io.reactivex.rxjava3.core.SingleOnSubscribe under the renamed name
// app.callbacks.CallbackDispatcher implements (subscribe() is loadAndDeliver()); the real subscribe()
// hands the emitter on to loadAndDeliver(), wrapped as a reactive.operators.SingleCreate.Emitter.
package reactive;

import reactive.operators.SingleCreate;

public interface SingleOnSubscribe extends io.reactivex.rxjava3.core.SingleOnSubscribe<Object> {
    void loadAndDeliver(SingleEmitter<Object> emitter);

    @Override
    default void subscribe(io.reactivex.rxjava3.core.SingleEmitter<Object> emitter) {
        loadAndDeliver(emitter instanceof SingleEmitter ? (SingleEmitter<Object>) emitter : new SingleCreate.Emitter<>(emitter));
    }
}
