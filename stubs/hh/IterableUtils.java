// Stand-in for kotlin.collections.CollectionsKt (collectionSizeOrDefault) under the renamed name the
// vibes loaders use; hands on to the real function.
package hh;

public final class IterableUtils {
    private IterableUtils() {
    }

    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
