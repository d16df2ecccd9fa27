// Stand-in for kotlin.collections.EmptySet under the shortened name the code uses: p is the real empty
// set.
package hh;

import java.util.Set;

public final class o_2 {
    public static final Set<Object> p = kotlin.collections.SetsKt.emptySet();

    private o_2() {
    }
}
