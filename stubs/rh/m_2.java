// Stand-in for kotlin.jvm.internal.FunctionBase under the shortened name the code uses; getArity() hands
// on to e().
package rh;

import kotlin.jvm.internal.FunctionBase;

public interface m_2<R> extends FunctionBase<R> {
    int e();

    @Override
    default int getArity() {
        return e();
    }
}
