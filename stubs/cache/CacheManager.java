// Stand-in for android.util.LruCache under the renamed name the adverts repository uses: built with its
// maximum size, keys and values of any type; extends the real class.
package cache;

import android.util.LruCache;

public final class CacheManager extends LruCache<Object, Object> {
    public CacheManager(int maxSize) {
        super(maxSize);
    }
}
