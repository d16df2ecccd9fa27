// Stand-in for kotlin.collections.MapsKt (mapCapacity) under the shortened name the code uses; hands on
// to the real MapsKt.
package ac;

public final class g_2 {
    private g_2() {
    }

    // mapCapacity
    public static int k(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
