/*
 * Supplies the experiments object from the AppComponent in ComponentHolder. get() delegates to the
 * static provideSettings(), so direct callers get the same checks.
 */
package app.di.providers;

import java.util.Objects;

import app.analytics2.AnalyticsTracker;
import app.keyboard.ui.AppComponent;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsProvider implements javax.inject.Provider {

  @Override public Object get() {
    return SettingsProvider.provideSettings();
  }

  public static AnalyticsTracker provideSettings() {
    int flags = AppComponent.flags;
    AppComponent privateInstance = AppComponent.ComponentHolder.privateInstance;
    // If the holder is not yet assigned, this throws UninitializedPropertyAccessException; a null
    // getExperiments() result then throws NullPointerException below.
    if (privateInstance == null) {
      Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
      throw null;
    }
    return Objects.requireNonNull(privateInstance.getExperiments(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class SingletonHolder {
    public static final SettingsProvider instance = new SettingsProvider();
  }
}
