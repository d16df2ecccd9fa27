// Stand-in for kotlin.jvm.functions.Function1 under the renamed name app.callbacks.ValueMapper uses for
// one-argument Kotlin lambdas; it is the real interface (invoke).
package lambdas;

import kotlin.jvm.functions.Function1;

public interface Callback<P, R> extends Function1<P, R> {
}
