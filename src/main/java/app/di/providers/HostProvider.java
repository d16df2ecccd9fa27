/*
 * Supplies the config object from the static component of app.di.AppComponent. This is a different
 * class from the app.keyboard.ui AppComponent its siblings read, and its component must be set
 * first.
 */
package app.di.providers;

import java.util.Objects;

import app.di.AppComponent;
import app.listeners.CallbackProvider;
import kotlin.jvm.internal.Intrinsics;

public final class HostProvider implements javax.inject.Provider {

  @Override public Object get() {
    return HostProvider.provideHost();
  }

  public static CallbackProvider provideHost() {
    int flags = AppComponent.flags;
    AppComponent component = AppComponent.component;
    if (component == null) {
      Intrinsics.throwUninitializedPropertyAccessException("component");
      throw null;
    }
    // A null config throws NullPointerException instead of reaching the code that asked for it.
    return Objects.requireNonNull(component.getConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class SingletonHolder {
    public static final HostProvider instance = new HostProvider();
  }
}
