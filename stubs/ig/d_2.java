// Stand-in for io.reactivex.rxjava3.functions.Consumer under the shortened name the code uses
// (implemented raw, so not generic here); accept() hands on to d().
package ig;

public interface d_2 extends io.reactivex.rxjava3.functions.Consumer<Object> {
    void d(Object value);

    @Override
    default void accept(Object value) {
        d(value);
    }
}
