// Stand-in for the Play-services measurement Suppliers helper (obfuscated zzir) under the renamed
// package the code uses; memoize returns a supplier that asks its delegate once and then caches.
package supply;

import app.measurement.ValueSupplier;

public final class SupplierUtils {
    private SupplierUtils() {
    }

    // Suppliers.memoize: thread-safe, the delegate runs at most once
    public static ValueSupplier memoize(final ValueSupplier delegate) {
        return new ValueSupplier() {
            private volatile boolean initialized;
            private Object value;

            @Override
            public Object get() {
                if (!initialized) {
                    synchronized (this) {
                        if (!initialized) {
                            value = delegate.get();
                            initialized = true;
                        }
                    }
                }
                return value;
            }
        };
    }
}
