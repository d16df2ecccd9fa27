// Stand-in for kotlin.jvm.functions.Function0 under the renamed name app.callbacks.DeferredAction uses
// for a no-argument Kotlin lambda returning Unit; it is the real interface (invoke).
package lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface Action extends Function0<Unit> {
}
