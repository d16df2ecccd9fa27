// Stand-in for kotlin.jvm.functions.Function0 under the shortened name the code uses; invoke() hands on
// to c().
package qh;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    R c();

    @Override
    default R invoke() {
        return c();
    }
}
