// Stand-in for io.reactivex.rxjava3.functions.Consumer under the renamed name
// app.callbacks.CallbackDispatcher implements; it is the real interface (accept).
package reactive.functions;

public interface Consumer extends io.reactivex.rxjava3.functions.Consumer<Object> {
}
