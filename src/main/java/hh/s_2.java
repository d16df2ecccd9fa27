package hh;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Set operations. {@link #w} returns a set containing all elements of the original set except the elements
 * contained in the given {@code iterable}; {@link #x} returns a set containing the elements of both.
 */
public final class s_2 extends jb.b_2 {
        /**
         * Both branches that build a new LinkedHashSet keep the original set's iteration order.
         */
        public static final <T> Set<T> w(Set<? extends T> set, Iterable<? extends T> iterable) {
            Collection destination = sc.e_2.d(iterable, set);
            // Nothing to remove, so the original set goes to toSet without filtering.
            if (destination.isEmpty()) {
                return CollectionsKt.toSet(set);
            }
            // A Set answers contains directly, so the original is filtered element by element.
            if (destination instanceof Set) {
                Set set2 = (Set) destination;
                Collection destination2 = new LinkedHashSet();
                for (T element : set) {
                    if (!set2.contains(element)) {
                        destination2.add(element);
                    }
                }
                return (Set) destination2;
            }
            Collection result = new LinkedHashSet(set);
            result.removeAll(destination);
            return (Set) result;

        }


        public static final <T> Set<T> x(Set<? extends T> set, Iterable<? extends T> iterable) {
            Intrinsics.checkNotNullParameter(set, "<this>");
            // Size the set for both inputs when the iterable's size is known, else guess twice the set's size.
            LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(iterable instanceof Collection ? ((Collection) iterable).size() + set.size() : set.size() * 2));
            // The set's elements are inserted first, so they lead the iteration order.
            linkedHashSet.addAll(set);
            CollectionsKt.addAll(linkedHashSet, iterable);
            return linkedHashSet;
        }
    }
