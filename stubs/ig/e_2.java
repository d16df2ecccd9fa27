// Stand-in for io.reactivex.rxjava3.functions.Function under the shortened name the code uses
// (implemented raw, so not generic here); apply() hands on to a().
package ig;

public interface e_2 extends io.reactivex.rxjava3.functions.Function<Object, Object> {
    Object a(Object value);

    @Override
    default Object apply(Object value) {
        return a(value);
    }
}
