package app.di.providers;

public final class SearchEngineProvider implements javax.inject.Provider {

  /**
   * Each call builds a new DispatcherProvider, the io and main-thread schedulers.
   */
  @Override public Object get() {
    return new DispatcherProvider();
  }

  public static final class SingletonHolder {
    public static final SearchEngineProvider instance = new SearchEngineProvider();
  }
}
