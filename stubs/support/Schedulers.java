// Stand-in for io.reactivex.rxjava3.internal.functions.Functions under the renamed name
// app.connectivity.ConnectivityMonitor uses (chosen from the callers): DEFAULT is the real EMPTY_ACTION,
// the dispose action doOnSubscribe passes to ObservableDoOnLifecycle.
package support;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class Schedulers {
    public static final Action DEFAULT = Functions.EMPTY_ACTION;

    private Schedulers() {
    }
}
