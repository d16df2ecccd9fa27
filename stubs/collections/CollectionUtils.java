// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under the renamed name the
// merged callbacks call; hands on to the real function.
package collections;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
