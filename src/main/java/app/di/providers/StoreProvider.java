/*
 * Supplies the SDK settings object from the AppComponent in ComponentHolder through the static
 * provideStore(), which get() calls. It has no SingletonHolder.
 */
package app.di.providers;

import java.util.Objects;

import app.keyboard.support.LinkLauncher;
import app.keyboard.ui.AppComponent;
import kotlin.jvm.internal.Intrinsics;

public final class StoreProvider implements javax.inject.Provider {

  @Override public Object get() {
    return StoreProvider.provideStore();
  }

  public static LinkLauncher provideStore() {
    int flags = AppComponent.flags;
    AppComponent privateInstance = AppComponent.ComponentHolder.privateInstance;
    if (privateInstance == null) {
      Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
      throw null;
    }
    // A null settings object is rejected here with the @Provides NullPointerException message.
    return Objects.requireNonNull(privateInstance.getSdkSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
