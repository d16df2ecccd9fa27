// Stand-in for the Play-services measurement Suppliers helper (obfuscated zzir.zza, memoize) under
// the renamed name the code uses; hands on to supply.SupplierUtils.memoize.
package common;

import app.measurement.ValueSupplier;
import supply.SupplierUtils;

public final class SupplierFactory {
    private SupplierFactory() {
    }

    public static ValueSupplier wrap(ValueSupplier delegate) {
        return SupplierUtils.memoize(delegate);
    }
}
