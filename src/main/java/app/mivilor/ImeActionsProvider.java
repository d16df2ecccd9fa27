/*
 * Returns the ControllerHost's getImeActions result on each get call. A null result throws
 * NullPointerException with a fixed message instead of being returned.
 */
package app.mivilor;

import app.events.ControllerHost;

import java.util.Objects;

public final class ImeActionsProvider implements javax.inject.Provider {
  public final ControllerHost component;

  public ImeActionsProvider(ControllerHost controllerHost) {
    this.component = controllerHost;
  }

  @Override
  public Object get() {
    return Objects.requireNonNull(
        this.component.getImeActions(), "Cannot return null from a non-@Nullable component method");
  }
}
