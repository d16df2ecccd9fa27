// Stand-in for kotlin.collections.EmptyList under the renamed name app/decode/model uses: INSTANCE is
// the library's own empty list.
package collections;

import java.util.List;

public final class EmptyLists {
    public static final List<Object> INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
