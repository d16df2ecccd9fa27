// Stand-in for kotlin.collections.CollectionsKt (plus) under the renamed name themes/button uses: concat
// is Kotlin's list + elements, the items of the list followed by the elements; hands on to the real function.
package lists;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> concat(Collection<? extends T> list, Iterable<? extends T> elements) {
        return CollectionsKt.plus(list, elements);
    }
}
