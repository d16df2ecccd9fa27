// Stand-in for kotlin.collections.CollectionsKt (collectionSizeOrDefault) under the shortened name the
// code uses; hands on to the real CollectionsKt.
package hh;

public final class g_2 {
    private g_2() {
    }

    // collectionSizeOrDefault
    public static <T> int U(Iterable<? extends T> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
