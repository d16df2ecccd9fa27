// Stand-in for kotlin.jvm.functions.Function1 under the shortened name the code uses; invoke() hands on
// to k().
package qh;

import kotlin.jvm.functions.Function1;

public interface l_2<P1, R> extends Function1<P1, R> {
    R k(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return k(p1);
    }
}
