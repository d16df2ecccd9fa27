// Stand-in for io.reactivex.rxjava3.internal.fuseable.FuseToFlowable under the shortened name the code
// uses; c() is fuseToFlowable().
package lg;

public interface b_2<T> {
    eg.f_2<T> c();
}
