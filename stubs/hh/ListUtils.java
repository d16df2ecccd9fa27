// Stand-in for kotlin.collections.CollectionsKt (toSet) under the renamed name the vibes loaders use;
// hands on to the real function.
package hh;

import java.util.Set;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }
}
