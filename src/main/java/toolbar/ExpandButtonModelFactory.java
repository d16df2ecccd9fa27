package toolbar;

import bridezo.ExpandButtonModel;
import javax.inject.Provider;

/**
 * Builds the model of the toolbar's expand button, a new one on each get.
 */
public final class ExpandButtonModelFactory implements Provider<ExpandButtonModel> {
  @Override
  public ExpandButtonModel get() {
    return new ExpandButtonModel();
  }

  public static final class InstanceHolder {
    public static final ExpandButtonModelFactory INSTANCE = new ExpandButtonModelFactory();
  }
}
