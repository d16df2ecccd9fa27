// Stand-in for androidx.paging.DataSource (Paging 2) under the shortened name the code uses. Paging 2 is
// not on the class path, so this is a minimal working base of its own: a source that can be
// invalidated once and tells its listeners; b_2 is DataSource.Factory, whose a() is create().
package j1;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class f_2<Key, Value> {
    private final AtomicBoolean invalid = new AtomicBoolean(false);
    private final CopyOnWriteArrayList<Runnable> invalidatedCallbacks = new CopyOnWriteArrayList<>();

    public void addInvalidatedCallback(Runnable onInvalidated) {
        invalidatedCallbacks.add(onInvalidated);
    }

    public void removeInvalidatedCallback(Runnable onInvalidated) {
        invalidatedCallbacks.remove(onInvalidated);
    }

    // Only the first call has an effect.
    public void invalidate() {
        if (invalid.compareAndSet(false, true)) {
            for (Runnable callback : invalidatedCallbacks) {
                callback.run();
            }
        }
    }

    public boolean isInvalid() {
        return invalid.get();
    }

    // DataSource.Factory
    public abstract static class b_2<Key, Value> {
        // create
        public abstract f_2<Key, Value> a();
    }
}
