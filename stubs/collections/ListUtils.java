// Stand-in for the Kotlin collection extensions (kotlin.collections.CollectionsKt, and
// kotlin.ranges.RangesKt.until) under the renamed name the compiled Kotlin code calls; hands on to
// the real functions.
package collections;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }

    public static <T> List<T> plusElements(Collection<? extends T> list, Iterable<? extends T> elements) {
        return CollectionsKt.plus(list, elements);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    /** Kotlin's first(): throws on an empty list. */
    public static <T> T firstItem(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** Kotlin's firstOrNull(): null for an empty list. */
    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> List<T> take(Iterable<? extends T> items, int n) {
        return CollectionsKt.take(items, n);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> toMutableList(Collection<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    public static <T> List<T> mutableCopy(Collection<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    public static <T> List<T> immutableCopy(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> copyToList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** Kotlin's firstOrNull(): null for an empty list. */
    public static <T> T elementOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static double[] toDoubleArray(Collection<Double> items) {
        return CollectionsKt.toDoubleArray(items);
    }

    /** joinToString with Kotlin's default-argument mask: bit i set means value parameter i takes its default. */
    public static <T> String joinToString(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform,
            int mask) {
        return CollectionsKt.joinToString(items,
            (mask & 1) != 0 ? ", " : separator,
            (mask & 2) != 0 ? "" : prefix,
            (mask & 4) != 0 ? "" : postfix,
            (mask & 8) != 0 ? -1 : limit,
            (mask & 16) != 0 ? "..." : truncated,
            (mask & 32) != 0 ? null : transform);
    }
}
