package app.di.providers;

public final class SearchEngineProvider implements eh.a_2 {

  /**
   * Each call builds a new EmojiSearchDatabases instance.
   */
  @Override public Object get() {
    return new EmojiSearchDatabases();
  }

  public static final class SingletonHolder {
    public static final SearchEngineProvider instance = new SearchEngineProvider();
  }
}
