// Stand-in for io.reactivex.rxjava3.core.ObservableOnSubscribe under the renamed name PackVibesLoader
// implements (subscribe() is execute(); chosen from the callers: the install reports Float progress,
// then completes); the real subscribe() hands the emitter on wrapped as a qg.Progress.Emitter.
package eg;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public interface Job<T> extends ObservableOnSubscribe<T> {
    void execute(Listener<T> emitter);

    @Override
    default void subscribe(ObservableEmitter<T> emitter) {
        execute(emitter instanceof qg.Progress.Emitter ? (qg.Progress.Emitter<T>) emitter : new qg.Progress.Emitter<>(emitter));
    }
}
