// Stand-in for io.reactivex.rxjava3.functions.Function under the renamed name
// app.callbacks.CallbackDispatcher implements (apply() is dispatch()); the real apply() hands on to
// dispatch(). It extends arch.ValueCallback, which names its method dispatch as well, so that
// CallbackDispatcher, implementing both, inherits one apply().
package reactive.functions;

import arch.ValueCallback;

public interface Function extends ValueCallback, io.reactivex.rxjava3.functions.Function<Object, Object> {
    @Override
    default Object apply(Object input) {
        return dispatch(input);
    }
}
