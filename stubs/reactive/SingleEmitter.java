// Stand-in for io.reactivex.rxjava3.core.SingleEmitter under the renamed name
// app.callbacks.CallbackDispatcher uses; it is the real interface (instances are
// reactive.operators.SingleCreate.Emitter wrappers that hand on to the real emitter).
package reactive;

public interface SingleEmitter<T> extends io.reactivex.rxjava3.core.SingleEmitter<T> {
}
