// Stand-in for kotlin.collections.MapsKt (mapCapacity) under the renamed name the vibes loaders use;
// hands on to the real MapsKt.
package ac;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
