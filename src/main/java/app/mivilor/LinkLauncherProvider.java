/*
 * Returns the AppComponent's getSdkSettings result on each get call. A null result throws
 * NullPointerException with a fixed message instead of being returned.
 */
package app.mivilor;

import app.keyboard.ui.AppComponent;

import java.util.Objects;

public final class LinkLauncherProvider implements javax.inject.Provider {
  public final AppComponent component;

  public LinkLauncherProvider(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public Object get() {
    return Objects.requireNonNull(
        this.component.getSdkSettings(),
        "Cannot return null from a non-@Nullable component method");
  }
}
