// Stand-in for kotlin.collections.SetsKt under the shortened name the code uses; w is minus(set,
// elements): the set's elements that are not among the given ones, in the set's order.
package hh;

import java.util.Set;

public final class s_2 {
    private s_2() {
    }

    public static <T> Set<T> w(Set<? extends T> set, Iterable<? extends T> elements) {
        return kotlin.collections.SetsKt.minus((Set<T>) set, (Iterable<T>) elements);
    }
}
