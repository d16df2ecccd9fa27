// Stand-in for io.reactivex.rxjava3.functions.BiFunction under the renamed name
// app.callbacks.SocialFeedMapper implements (apply() is combine()); the real apply() hands on to
// combine().
package rx;

public interface BiFunction extends io.reactivex.rxjava3.functions.BiFunction<Object, Object, Object> {
    Object combine(Object first, Object second);

    @Override
    default Object apply(Object first, Object second) {
        return combine(first, second);
    }
}
