// Stand-in for kotlinx.coroutines.JobSupport under the shortened name the code uses; extends the real
// class (Java, since Kotlin refuses to subclass it). g0() hands on to invokeOnCompletion(onCancelling,
// invokeImmediately, handler).
package bi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobSupport;

public class i1_2 extends JobSupport {
    public i1_2(boolean active) {
        super(active);
    }

    // invokeOnCompletion
    public final DisposableHandle g0(boolean onCancelling, boolean invokeImmediately,
            Function1<? super Throwable, Unit> handler) {
        return invokeOnCompletion(onCancelling, invokeImmediately, handler);
    }
}
