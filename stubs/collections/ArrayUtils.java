// Stand-in for the Kotlin array extensions (kotlin.collections.ArraysKt) under the renamed name the
// compiled Kotlin code calls; hands on to the real functions (slice is sliceArray, lastIndex getLastIndex).
package collections;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.ranges.IntRange;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static int lastIndex(int[] array) {
        return ArraysKt.getLastIndex(array);
    }

    public static int[] slice(int[] array, IntRange indices) {
        return ArraysKt.sliceArray(array, indices);
    }

    public static int[] plus(int[] array, int[] elements) {
        return ArraysKt.plus(array, elements);
    }

    public static List<Double> toList(double[] array) {
        return ArraysKt.toList(array);
    }
}
