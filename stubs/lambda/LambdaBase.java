// Stand-in for kotlin.jvm.internal.Lambda under the renamed name FileCacheInitializer extends; passes
// the arity on to the real class.
package lambda;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase<R> extends Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
