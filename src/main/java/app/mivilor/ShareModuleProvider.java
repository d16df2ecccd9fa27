/*
 * Wraps one value from the FilterBindingAdapters provider into a new
 * FiltersAdapter.FilterBindingComponent each time get is called.
 */
package app.mivilor;

public final class ShareModuleProvider implements javax.inject.Provider {
  public final javax.inject.Provider<FiltersAdapter.FilterBindingAdapters> controllerProvider;

  public ShareModuleProvider(javax.inject.Provider<FiltersAdapter.FilterBindingAdapters> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public Object get() {
    return new FiltersAdapter.FilterBindingComponent(controllerProvider.get());
  }
}
