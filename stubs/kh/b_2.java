// Stand-in for kotlin.coroutines.jvm.internal.CompletedContinuation under the shortened name the code
// uses (the marker a released continuation is set to); p is its instance. Each member hands on to
// the real CompletedContinuation.INSTANCE.
package kh;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

public final class b_2 implements ih.d_2<Object> {
    // INSTANCE
    public static final b_2 p = new b_2();

    private b_2() {
    }

    // getContext
    @Override
    public CoroutineContext a() {
        return CompletedContinuation.INSTANCE.getContext();
    }

    @Override
    public CoroutineContext getContext() {
        return a();
    }

    @Override
    public void resumeWith(Object result) {
        CompletedContinuation.INSTANCE.resumeWith(result);
    }

    @Override
    public String toString() {
        return CompletedContinuation.INSTANCE.toString();
    }
}
