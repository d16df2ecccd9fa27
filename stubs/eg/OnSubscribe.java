// Stand-in for io.reactivex.rxjava3.core.SingleOnSubscribe under the renamed name the vibes loaders
// use; it is the real interface, and the real emitter is handed on wrapped as an rg.Single.Emitter.
package eg;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public interface OnSubscribe<T> extends SingleOnSubscribe<T> {
    void subscribe(Emitter<T> emitter);

    @Override
    default void subscribe(SingleEmitter<T> emitter) {
        subscribe(emitter instanceof rg.Single.Emitter ? (rg.Single.Emitter<T>) emitter : new rg.Single.Emitter<>(emitter));
    }
}
