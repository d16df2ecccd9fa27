// Stand-in for kotlin.jvm.functions.Function1 under the renamed name app/util2/MlUtilsKt uses; a
// sub-interface, so every Consumer2 is a real Function1 and invoke() is the real method.
package qh;

import kotlin.jvm.functions.Function1;

public interface Consumer2<P1, R> extends Function1<P1, R> {
}
