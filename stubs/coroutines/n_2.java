// Stand-in for the shortened library class coroutines.n_2 as the SDK's Analytics uses it (chosen from the
// callers: built with an int, its map field a read and written per key); no served library class has
// that shape, so it does the work itself: a holds a thread-safe map of that initial capacity.
package coroutines;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class n_2 {
    public final Map<String, Object> a;

    public n_2(int initialCapacity) {
        this.a = new ConcurrentHashMap<>(initialCapacity);
    }
}
