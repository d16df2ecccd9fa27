package app.mivilor;

public final class ShareRepositoryProvider implements eh.a_2 {
  public final eh.a_2<ServiceFactory> settingsProvider;

  public ShareRepositoryProvider(eh.a_2<ServiceFactory> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    // Builds a new source from the service factory on each call.
    return new AppLifecycleObserver.FilterItemsSource(settingsProvider.get());
  }
}
