// Stand-in for io.reactivex.rxjava3.functions.BiFunction under the renamed name
// app.callbacks.CallbackDispatcher implements (apply() is mergeLists()); the real apply() hands on to
// mergeLists().
package reactive.functions;

public interface BiFunction extends io.reactivex.rxjava3.functions.BiFunction<Object, Object, Object> {
    Object mergeLists(Object first, Object second);

    @Override
    default Object apply(Object first, Object second) {
        return mergeLists(first, second);
    }
}
