// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl under the shortened name the code
// uses: a real BaseContinuationImpl (resumeWith, toString and the stack frames are the library's),
// with its completion as field p, getContext handing on to a() and releaseIntercepted to p().
package kh;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class a_2 extends BaseContinuationImpl implements ih.d_2<Object> {
    // completion
    public final ih.d_2<Object> p;

    public a_2(ih.d_2<Object> completion) {
        super(completion);
        this.p = completion;
    }

    @Override
    public CoroutineContext getContext() {
        return a();
    }

    // releaseIntercepted
    protected void p() {
        super.releaseIntercepted();
    }

    @Override
    protected void releaseIntercepted() {
        p();
    }
}
