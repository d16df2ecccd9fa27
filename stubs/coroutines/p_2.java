// Stand-in for androidx.lifecycle.Observer under the shortened name the settings and SDK code use
// (the same class as d1.p_2): a() is onChanged(), which the real onChanged() hands on to.
package coroutines;

public interface p_2<T> extends d1.p_2<T> {
}
