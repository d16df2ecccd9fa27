// Stand-in for kotlin.collections.EmptyMap, which is internal to the Kotlin library, under the
// renamed package the code uses; INSTANCE is the library's own empty map.
package collections;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMap {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMap() {
    }
}
