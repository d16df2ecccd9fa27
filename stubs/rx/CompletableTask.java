// Stand-in for io.reactivex.rxjava3.core.CompletableOnSubscribe under the renamed name
// app.callbacks.TaskDispatcher implements (its subscribe() takes an rx.CompletableSink); the real
// subscribe() hands the emitter on, wrapped as a core.CompletableCreator.Sink.
package rx;

import core.CompletableCreator;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

public interface CompletableTask extends CompletableOnSubscribe {
    void subscribe(CompletableSink emitter);

    @Override
    default void subscribe(CompletableEmitter emitter) {
        subscribe(emitter instanceof CompletableSink ? (CompletableSink) emitter : new CompletableCreator.Sink(emitter));
    }
}
