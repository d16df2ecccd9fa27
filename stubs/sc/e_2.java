// Stand-in for the Kotlin standard library's set-operation helper
// (kotlin.collections convertToSetForSetOperationWith) under the shortened name the code uses:
// d gives the elements as a collection that answers contains() quickly, handing the copying on to
// CollectionsKt.toHashSet.
package sc;

import java.util.Collection;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class e_2 {
    private e_2() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Collection<T> d(Iterable<? extends T> elements, Collection<? extends T> source) {
        if (elements instanceof Set) {
            return (Collection<T>) elements;
        }
        if (elements instanceof Collection) {
            Collection<T> collection = (Collection<T>) elements;
            if (source.size() < 2 || collection.size() < 2) {
                return collection;
            }
        }
        return CollectionsKt.toHashSet(elements);
    }
}
