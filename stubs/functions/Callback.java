// Stand-in for kotlin.jvm.functions.Function0 under the renamed name the code uses for
// no-argument Kotlin lambdas (invoke()); it is the real interface.
package functions;

import kotlin.jvm.functions.Function0;

public interface Callback<R> extends Function0<R> {
}
