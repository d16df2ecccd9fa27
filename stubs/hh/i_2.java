// Stand-in for kotlin.collections.CollectionsKt (the MutableCollections.kt extensions) under the
// shortened name the code uses; each member hands on to the real CollectionsKt function.
package hh;

import java.util.Collection;

public final class i_2 {
    private i_2() {
    }

    // addAll(MutableCollection, Iterable)
    public static <T> boolean W(Collection<? super T> collection, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
