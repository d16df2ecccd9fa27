// Stand-in for io.reactivex.rxjava3.core.SingleOnSubscribe under the renamed name
// app.callbacks.TaskDispatcher implements (subscribe() is resolveFile()); the real subscribe() hands
// the emitter on to resolveFile(), wrapped as a streams.SingleCreator.Sink.
package rx;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import streams.SingleCreator;

public interface SingleTask extends SingleOnSubscribe<Object> {
    void resolveFile(SingleSink<Object> emitter);

    @Override
    default void subscribe(SingleEmitter<Object> emitter) {
        resolveFile(emitter instanceof SingleSink ? (SingleSink<Object>) emitter : new SingleCreator.Sink<>(emitter));
    }
}
