package analytics;

import app.analytics2.LoggingAnalyticsListener;
import javax.inject.Provider;

/**
 * Provides the listener that logs the app-wide tracker's events: a new one on each get.
 */
public final class LoggingAnalyticsListenerProvider implements Provider<LoggingAnalyticsListener> {
  @Override
  public LoggingAnalyticsListener get() {
    return new LoggingAnalyticsListener();
  }

  public static final class InstanceHolder {
    public static final LoggingAnalyticsListenerProvider INSTANCE = new LoggingAnalyticsListenerProvider();
  }
}
