// Stand-in for kotlin.jvm.internal.Lambda under the shortened name the code uses; extends the real class.
package rh;

public abstract class p_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public p_2(int arity) {
        super(arity);
    }
}
