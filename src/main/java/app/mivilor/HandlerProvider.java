/*
 * Returns the AppComponent's getHandler result on each get call. A null result throws
 * NullPointerException with a fixed message.
 */
package app.mivilor;

import app.keyboard.ui.AppComponent;

import java.util.Objects;

public final class HandlerProvider implements javax.inject.Provider {
  public final AppComponent component;

  public HandlerProvider(AppComponent appComponent) {
    this.component = appComponent;
  }

  @Override
  public Object get() {
    return Objects.requireNonNull(
        this.component.getHandler(), "Cannot return null from a non-@Nullable component method");
  }
}
