package toolbar;

import bridezo.ExpandedButtonScreenState;
import javax.inject.Provider;

/**
 * Builds the state of the expanded toolbar's button screen, a new one on each get.
 */
public final class ToolbarButtonsStateFactory implements Provider<ExpandedButtonScreenState> {
  @Override
  public ExpandedButtonScreenState get() {
    return new ExpandedButtonScreenState();
  }

  public static final class InstanceHolder {
    public static final ToolbarButtonsStateFactory INSTANCE = new ToolbarButtonsStateFactory();
  }
}
