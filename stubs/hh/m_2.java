// Stand-in for kotlin.collections.EmptyList under the shortened name the code uses: p is the real
// empty list.
package hh;

import java.util.List;

public final class m_2 {
    public static final List<Object> p = kotlin.collections.CollectionsKt.emptyList();

    private m_2() {
    }
}
