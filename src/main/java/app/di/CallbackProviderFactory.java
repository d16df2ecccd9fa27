package app.di;

import app.keyboard.support.SdkBridge;
import javax.inject.Provider;

/**
 * Builds the sync trackers of the vibes and the keyboard themes over the SDK bridge that the given
 * provider returns, on each get.
 */
public final class CallbackProviderFactory implements Provider<ThemeSyncRepository> {
  public final Provider<SdkBridge> sdkProvider;

  public CallbackProviderFactory(Provider<SdkBridge> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public ThemeSyncRepository get() {
    return new ThemeSyncRepository(sdkProvider.get());
  }
}
