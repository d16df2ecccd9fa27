// Stand-in for io.reactivex.rxjava3.functions.Consumer under the renamed name the merged callbacks
// implement. Some implementers name its method accept (as the real one), the merged callbacks
// (app.callbacks.ResultMapper, UiActionMapper) handleError; each hands on to the other, so an
// implementer overrides one of the two.
package rx;

import io.reactivex.rxjava3.exceptions.Exceptions;

public interface Function<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
    @Override
    default void accept(T value) throws Throwable {
        handleError(value);
    }

    default void handleError(T value) {
        try {
            accept(value);
        } catch (Throwable t) {
            throw Exceptions.propagate(t);
        }
    }
}
