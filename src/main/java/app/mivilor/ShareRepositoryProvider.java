package app.mivilor;

public final class ShareRepositoryProvider implements eh.a_2 {
  public final eh.a_2<MiviLorStyles> settingsProvider;

  public ShareRepositoryProvider(eh.a_2<MiviLorStyles> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    // Builds a new source from the service factory on each call.
    return new FiltersAdapter.FilterBindingAdapters(settingsProvider.get());
  }
}
