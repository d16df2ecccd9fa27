// Stand-in for io.reactivex.rxjava3.core.CompletableOnSubscribe under the renamed name
// app.callbacks.DeferredAction implements (subscribe() is onEvent()); the real subscribe() hands the
// emitter on to onEvent(), wrapped as an operators.Observer.Callback.
package reactive;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import operators.Observer;

public interface Listener extends CompletableOnSubscribe {
    void onEvent(Emitter emitter);

    @Override
    default void subscribe(CompletableEmitter emitter) {
        onEvent(emitter instanceof Emitter ? (Emitter) emitter : new Observer.Callback(emitter));
    }
}
