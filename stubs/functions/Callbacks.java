// Stand-in for io.reactivex.internal.functions.Functions (RxJava 2) under the renamed name SearchWorker
// uses; emptyAction is the real Functions.EMPTY_ACTION.
package functions;

import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

public final class Callbacks {
    public static final Action emptyAction = Functions.EMPTY_ACTION;

    private Callbacks() {
    }
}
