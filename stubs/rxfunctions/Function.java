// Stand-in for io.reactivex.rxjava3.functions.Consumer under the renamed name the merged dispatchers
// (app.callbacks.FunctionDispatcher, ValueMapper, DeferredAction) implement; it is the real interface
// (accept).
package rxfunctions;

public interface Function extends io.reactivex.rxjava3.functions.Consumer<Object> {
}
