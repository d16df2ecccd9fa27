// Stand-in for kotlin.ResultKt under the renamed name the merged callbacks use; create hands on to
// createFailure (the failure value a kotlin.Result holds).
package failures;

import kotlin.ResultKt;

public final class FailureFactory {
    private FailureFactory() {
    }

    public static Object create(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
