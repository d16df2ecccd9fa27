// Stand-in for io.reactivex.rxjava3.core.CompletableEmitter under the renamed name
// app.callbacks.DeferredAction uses; it is the real interface (instances are operators.Observer.Callback
// wrappers that hand on to the real emitter).
package reactive;

public interface Emitter extends io.reactivex.rxjava3.core.CompletableEmitter {
}
