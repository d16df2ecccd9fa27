// Stand-in for io.reactivex.rxjava3.internal.functions.Functions' always-true predicate under the renamed
// name app.connectivity.ConnectivityMonitor uses (chosen from the callers): ANY is the real
// Functions.alwaysTrue().
package callbacks;

import io.reactivex.rxjava3.internal.functions.Functions;

public final class Predicate {
    public static final io.reactivex.rxjava3.functions.Predicate<Object> ANY = Functions.alwaysTrue();

    private Predicate() {
    }
}
