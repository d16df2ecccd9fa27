// Stand-in under the shortened name the code uses for two library helpers that share it:
// k = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize, and
// p = multik's 2-D element set (MutableMultiArraysKt.set2, `array[i, j] = value`).
// Both hand on to the real functions.
package vb;

import dagger.internal.DaggerCollections;
import java.util.LinkedHashMap;
import org.jetbrains.kotlinx.multik.ndarray.data.D2;
import org.jetbrains.kotlinx.multik.ndarray.data.MutableMultiArray;
import org.jetbrains.kotlinx.multik.ndarray.data.MutableMultiArraysKt;

public final class a_2 {
    private a_2() {
    }

    public static <K, V> LinkedHashMap<K, V> k(int expectedSize) {
        return DaggerCollections.newLinkedHashMapWithExpectedSize(expectedSize);
    }

    public static <T> void p(MutableMultiArray<T, D2> array, int ind1, int ind2, T value) {
        MutableMultiArraysKt.set2(array, ind1, ind2, value);
    }
}
