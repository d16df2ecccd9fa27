/*
 * Supplies the SDK notifier from the AppComponent in ComponentHolder on each get(). It throws if
 * the holder is unset or if the notifier is null.
 */
package app.di.providers;

import java.util.Objects;

import app.keyboard.ui.AppComponent;
import kotlin.jvm.internal.Intrinsics;

public final class RepositoryProvider implements javax.inject.Provider {

  @Override public Object get() {
    int flags = AppComponent.flags;
    AppComponent privateInstance = AppComponent.ComponentHolder.privateInstance;
    if (privateInstance == null) {
      Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
      throw null;
    }
    return Objects.requireNonNull(privateInstance.getSdkNotifier(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A single provider instance is shared by all users of SingletonHolder.instance.
   */
  public static final class SingletonHolder {
    public static final RepositoryProvider instance = new RepositoryProvider();
  }
}
