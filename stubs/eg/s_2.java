// Stand-in for io.reactivex.rxjava3.core.SingleEmitter under the shortened name the code uses;
// b() hands on to onSuccess(), a() to onError().
package eg;

public interface s_2<T> extends io.reactivex.rxjava3.core.SingleEmitter<T> {
    default void b(T value) {
        onSuccess(value);
    }

    default void a(Throwable error) {
        onError(error);
    }
}
