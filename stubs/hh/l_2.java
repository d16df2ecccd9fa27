// Stand-in for kotlin.collections.CollectionsKt (the _Collections.kt extensions) under the shortened
// name the code uses; each member hands on to the real CollectionsKt function.
package hh;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public final class l_2 {
    private l_2() {
    }

    // chunked
    public static <T> List<List<T>> Y(Iterable<? extends T> iterable, int size) {
        return kotlin.collections.CollectionsKt.chunked(iterable, size);
    }

    // drop
    public static <T> List<T> a0(Iterable<? extends T> iterable, int n) {
        return kotlin.collections.CollectionsKt.drop(iterable, n);
    }

    // first(List)
    public static <T> T b0(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    // first(Iterable)
    public static <T> T d0(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.first(iterable);
    }

    // firstOrNull(List)
    public static <T> T e0(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    // plus(Collection, Iterable)
    public static <T> List<T> o0(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.plus(collection, elements);
    }

    // plus(Collection, element)
    public static <T> List<T> p0(Collection<? extends T> collection, T element) {
        return kotlin.collections.CollectionsKt.plus(collection, element);
    }

    // sortedWith
    public static <T> List<T> s0(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }

    // sumOfDouble
    public static double t0(Iterable<Double> iterable) {
        return kotlin.collections.CollectionsKt.sumOfDouble(iterable);
    }

    // toList
    public static <T> List<T> B0(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    // toMutableSet
    public static <T> Set<T> E0(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toMutableSet(iterable);
    }

    // toSet
    public static <T> Set<T> F0(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toSet(iterable);
    }
}
