/*
 * Returns the ControllerHost's getViewController result on each get call. When the host gives
 * null, it throws NullPointerException with a fixed message instead of returning it.
 */
package app.mivilor;

import app.events.ControllerHost;

import java.util.Objects;

public final class KeyboardViewControllerProvider implements javax.inject.Provider {
  public final ControllerHost component;

  public KeyboardViewControllerProvider(ControllerHost controllerHost) {
    this.component = controllerHost;
  }

  @Override
  public Object get() {
    return Objects.requireNonNull(
        this.component.getViewController(),
        "Cannot return null from a non-@Nullable component method");
  }
}
