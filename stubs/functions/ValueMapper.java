// Stand-in for io.reactivex.rxjava3.functions.Function under the renamed name
// app.callbacks.TaskDispatcher implements; it is the real interface (apply).
package functions;

public interface ValueMapper extends io.reactivex.rxjava3.functions.Function<Object, Object> {
}
