// Stand-in for kotlin.jvm.functions.Function1 under the renamed name the code uses for one-argument
// Kotlin lambdas; it is the real interface.
package functions;

import kotlin.jvm.functions.Function1;

public interface Consumer2<P, R> extends Function1<P, R> {
}
