// Stand-in for a Kotlin stdlib facade part (kotlin.collections.ArraysKt.asList and
// kotlin.ranges.RangesKt.coerceIn) under the shortened name the code uses; hands on to the real ones.
// Not final: hh.s_2 extends it.
package jb;

import java.util.List;

public class b_2 {
    protected b_2() {
    }

    // asList
    public static <T> List<T> r(T[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }

    // coerceIn
    public static long f(long value, long minimumValue, long maximumValue) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimumValue, maximumValue);
    }
}
