/*
 * Hands out a DefaultConfigFlag through a memoized InstanceSupplier behind the shared INSTANCE;
 * warmUp calls read on it once through get, then returns true.
 */
package app.measurement;

import supply.SupplierUtils;

public final class ConfigSupplier implements ValueSupplier {
  public final ValueSupplier provider =
      SupplierUtils.memoize(
          new InstanceSupplier(
              new DefaultConfigFlag()));

  @Override
  public final ConfigFlag get() {
    return (ConfigFlag) provider.get();
  }

  public static boolean warmUp() {
    INSTANCE.get().read();
    return true;
  }

  public static final ConfigSupplier INSTANCE = new ConfigSupplier();
}
