package tracking;

import app.analytics3.AppLifecycleObserver;
import javax.inject.Provider;

/**
 * Provides the lifecycle observer that the app-wide tracker starts (AnalyticsFactory, id 0): a new
 * one on each get.
 */
public final class AppLifecycleObserverProvider implements Provider<AppLifecycleObserver> {
  @Override
  public AppLifecycleObserver get() {
    return new AppLifecycleObserver();
  }

  public static final class InstanceHolder {
    public static final AppLifecycleObserverProvider INSTANCE = new AppLifecycleObserverProvider();
  }
}
