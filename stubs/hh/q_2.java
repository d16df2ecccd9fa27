// Stand-in for kotlin.collections.MapsKt under the shortened name the code uses; each member hands on
// to the real MapsKt function.
package hh;

import java.util.List;
import java.util.Map;
import kotlin.Pair;

public final class q_2 {
    private q_2() {
    }

    // toMutableMap
    public static <K, V> Map<K, V> A(Map<? extends K, ? extends V> map) {
        return kotlin.collections.MapsKt.toMutableMap(map);
    }

    // toList(Map)
    public static <K, V> List<Pair<K, V>> w(Map<? extends K, ? extends V> map) {
        return kotlin.collections.MapsKt.toList(map);
    }

    // toMap(Iterable<Pair>)
    public static <K, V> Map<K, V> x(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return kotlin.collections.MapsKt.toMap(pairs);
    }
}
