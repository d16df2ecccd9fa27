// Stand-in for io.reactivex.rxjava3.functions.Consumer under the renamed name
// app.callbacks.TaskDispatcher implements; it is the real interface (accept).
package functions;

public interface ValueConsumer extends io.reactivex.rxjava3.functions.Consumer<Object> {
}
