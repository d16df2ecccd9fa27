/*
 * Returns the AppComponent's getAnalytics result on each get call. When that result is null, it
 * throws NullPointerException with a fixed message instead of returning it.
 */
package app.mivilor;

import app.keyboard.ui.AppComponent;

import java.util.Objects;

public final class ConnectivityStateProvider implements javax.inject.Provider {
  public final AppComponent component;

  public ConnectivityStateProvider(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public Object get() {
    return Objects.requireNonNull(
        this.component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
  }
}
