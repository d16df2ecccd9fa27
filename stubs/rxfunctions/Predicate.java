// Stand-in for io.reactivex.rxjava3.functions.BiFunction under the renamed name the merged dispatchers
// (app.callbacks.FunctionDispatcher, DeferredAction) implement; it is the real interface (apply).
package rxfunctions;

public interface Predicate extends io.reactivex.rxjava3.functions.BiFunction<Object, Object, Object> {
}
