// Stand-in for io.reactivex.rxjava3.functions.Predicate under the renamed name app.callbacks.ValueMapper
// implements; the real test() hands on to isValidEvent().
package rxfunctions;

public interface Supplier extends io.reactivex.rxjava3.functions.Predicate<Object> {
    boolean isValidEvent(Object value);

    @Override
    default boolean test(Object value) {
        return isValidEvent(value);
    }
}
