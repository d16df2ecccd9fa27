/*
 * Supplies the value of getNow() from the AppComponent in ComponentHolder, fetched on every get()
 * and not cached here. SingletonHolder keeps one shared provider.
 */
package app.di.providers;

import java.util.Objects;

import app.keyboard.ui.AppComponent;
import kotlin.jvm.internal.Intrinsics;

public final class ClockProvider implements javax.inject.Provider {

  @Override public Object get() {
    int flags = AppComponent.flags;
    AppComponent privateInstance = AppComponent.ComponentHolder.privateInstance;
    // Fails with UninitializedPropertyAccessException until the holder is assigned.
    if (privateInstance == null) {
      Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
      throw null;
    }
    return Objects.requireNonNull(privateInstance.getNow(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class SingletonHolder {
    public static final ClockProvider instance = new ClockProvider();
  }
}
