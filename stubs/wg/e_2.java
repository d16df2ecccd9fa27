// Stand-in for io.reactivex.rxjava3.internal.util.OpenHashSet under the shortened name the code
// uses; hands on to a real OpenHashSet (the real class is final).
package wg;

import io.reactivex.rxjava3.internal.util.OpenHashSet;

public final class e_2<T> {
    private final OpenHashSet<T> real = new OpenHashSet<>();

    // add
    public boolean a(T value) {
        return real.add(value);
    }
}
