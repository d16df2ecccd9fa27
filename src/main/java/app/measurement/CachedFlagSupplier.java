/*
 * Exposes a DefaultFlag through the shared INSTANCE; get casts whatever the memoized
 * InstanceSupplier chain returns to Flag.
 */
package app.measurement;

import supply.SupplierUtils;

public final class CachedFlagSupplier implements ValueSupplier {
  public final ValueSupplier provider =
      SupplierUtils.memoize(
          new InstanceSupplier(
              new DefaultFlag()));

  @Override
  public final Object get() {
    return (Flag) provider.get();
  }

  public static final CachedFlagSupplier INSTANCE = new CachedFlagSupplier();
}
