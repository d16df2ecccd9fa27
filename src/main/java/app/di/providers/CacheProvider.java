/*
 * Returns the campaign id from the AppComponent in ComponentHolder. get() and direct callers of
 * the static provideCache() take the same path, and an unset holder or a null result throws.
 */
package app.di.providers;

import java.util.Objects;

import app.keyboard.ui.AppComponent;
import app.keyboard.ui.MochaCampaignId;
import kotlin.jvm.internal.Intrinsics;

public final class CacheProvider implements javax.inject.Provider {

  @Override public Object get() {
    return CacheProvider.provideCache();
  }

  public static MochaCampaignId provideCache() {
    int flags = AppComponent.flags;
    AppComponent privateInstance = AppComponent.ComponentHolder.privateInstance;
    if (privateInstance == null) {
      Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
      throw null;
    }
    // A null campaign id raises NullPointerException with the @Provides message instead of being
    // passed on.
    return Objects.requireNonNull(privateInstance.getCampaignId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class SingletonHolder {
    public static final CacheProvider instance = new CacheProvider();
  }
}
