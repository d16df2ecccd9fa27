// Stand-in for kotlin.jvm.internal.Lambda under the renamed name the compiled Kotlin lambdas extend;
// passes the arity on to the real class.
package lambdas;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase<R> extends Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
