// Stand-in for kotlin.jvm.internal.Reflection under the shortened name the code uses: a stands for its
// factory, whose a() hands on to Reflection.renderLambdaToString().
package rh;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public final class d0_2 {
    public static final d0_2 a = new d0_2();

    private d0_2() {
    }

    // renderLambdaToString
    public String a(FunctionBase<?> lambda) {
        return Reflection.renderLambdaToString(lambda);
    }
}
