/*
 * Hands out a DefaultSettingsFlag through a memoized InstanceSupplier behind the shared INSTANCE;
 * warmUp calls read on it once through get, then returns true.
 */
package app.measurement;

import supply.SupplierUtils;

public final class SettingsSupplier implements ValueSupplier {
  public final ValueSupplier provider =
      SupplierUtils.memoize(
          new InstanceSupplier(
              new DefaultSettingsFlag()));

  @Override
  public final SettingsFlag get() {
    return (SettingsFlag) provider.get();
  }

  public static boolean warmUp() {
    INSTANCE.get().read();
    return true;
  }

  public static final SettingsSupplier INSTANCE = new SettingsSupplier();
}
