/*
 * Creates a new FiltersAdapter.FilterBindingAdapters from the MiviLorStyles provider's current
 * value on every get call.
 */
package app.mivilor;

public final class ShareRepositoryProvider implements javax.inject.Provider {
  public final javax.inject.Provider<MiviLorStyles> settingsProvider;

  public ShareRepositoryProvider(javax.inject.Provider<MiviLorStyles> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    return new FiltersAdapter.FilterBindingAdapters(settingsProvider.get());
  }
}
