// Stand-in for kotlin.jvm.functions.Function0 under the renamed name app.callbacks.CallbackDispatcher
// uses for no-argument Kotlin lambdas; it is the real interface (invoke).
package lambda;

import kotlin.jvm.functions.Function0;

public interface Callback<R> extends Function0<R> {
}
