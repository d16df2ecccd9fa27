/*
 * Supplies the feature-flags object from the AppComponent in ComponentHolder, looked up on every
 * get(). One shared provider lives in SingletonHolder.
 */
package app.di.providers;

import java.util.Objects;

import app.keyboard.ui.AppComponent;
import kotlin.jvm.internal.Intrinsics;

public final class LoggerProvider implements javax.inject.Provider {

  @Override public Object get() {
    int flags = AppComponent.flags;
    AppComponent privateInstance = AppComponent.ComponentHolder.privateInstance;
    // An unassigned holder makes get() throw UninitializedPropertyAccessException before
    // getFeatureFlags() is reached.
    if (privateInstance == null) {
      Intrinsics.throwUninitializedPropertyAccessException("privateInstance");
      throw null;
    }
    return Objects.requireNonNull(privateInstance.getFeatureFlags(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class SingletonHolder {
    public static final LoggerProvider instance = new LoggerProvider();
  }
}
