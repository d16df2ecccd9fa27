// Stand-in for io.reactivex.rxjava3.core.CompletableEmitter under the renamed name
// app.callbacks.TaskDispatcher uses; it is the real interface (instances are core.CompletableCreator.Sink
// wrappers that hand on to the real emitter).
package rx;

public interface CompletableSink extends io.reactivex.rxjava3.core.CompletableEmitter {
}
