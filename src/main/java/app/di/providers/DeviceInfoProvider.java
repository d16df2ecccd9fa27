/*
 * Supplies the ThemesRepository from ComponentRegistry.getThemesRepository(), checked for null on
 * every get(). SingletonHolder shares one provider.
 */
package app.di.providers;

import java.util.Objects;

import keyboard.theme.ComponentRegistry;
import keyboard.theme.ThemesRepository;

public final class DeviceInfoProvider implements javax.inject.Provider {

  @Override public Object get() {
    return DeviceInfoProvider.provideDeviceInfo();
  }

  public static ThemesRepository provideDeviceInfo() {
    // There is no holder check here, so only a null repository is rejected, with the @Provides
    // message.
    return Objects.requireNonNull(ComponentRegistry.getThemesRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class SingletonHolder {
    public static final DeviceInfoProvider instance = new DeviceInfoProvider();
  }
}
