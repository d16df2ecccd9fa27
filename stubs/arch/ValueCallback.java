// Stand-in for androidx.arch.core.util.Function under the renamed name app.callbacks.CallbackDispatcher
// implements; it names its method dispatch. Extends the real interface, whose apply() hands on to
// dispatch().
package arch;

public interface ValueCallback extends androidx.arch.core.util.Function<Object, Object> {
    Object dispatch(Object input);

    @Override
    default Object apply(Object input) {
        return dispatch(input);
    }
}
