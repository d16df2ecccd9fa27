// Stand-in for io.reactivex.rxjava3.core.SingleEmitter under the renamed name
// app.callbacks.TaskDispatcher uses; it is the real interface (instances are streams.SingleCreator.Sink
// wrappers that hand on to the real emitter).
package rx;

public interface SingleSink<T> extends io.reactivex.rxjava3.core.SingleEmitter<T> {
}
