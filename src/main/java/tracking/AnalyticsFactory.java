package tracking;

import android.content.Context;
import android.os.Handler;
import app.analytics2.AnalyticsTracker;
import app.analytics2.LoggingAnalyticsListener;
import app.analytics3.AnalyticsLazyLogger;
import app.analytics3.AppLifecycleObserver;
import app.analytics3.DefaultAnalytics;
import app.analytics3.DefaultEventsSender;
import app.analytics3.KeyboardSession;
import app.events.ImeActions;
import app.keyboard.support.SdkBridge;
import javax.inject.Provider;
import keyboard.theme.ThemesRepository;

/**
 * Builds the analytics objects of the app graph, selected by id, on each get.
 * Id 0, the app-wide tracker: from the context, the property cache, the default-events store, the
 * lifecycle observer, the logging listener and the main handler.
 * Id 1, the keyboard session: from the context, the tracker, the editor actions, the themes
 * repository, the main handler and the SDK bridge.
 */
@SuppressWarnings("rawtypes")
public final class AnalyticsFactory implements Provider<Object> {
  private final Provider first;
  private final Provider second;
  private final Provider third;
  private final Provider fourth;
  private final Provider fifth;
  private final Provider sixth;
  private final int id;

  public AnalyticsFactory(Provider first, Provider second, Provider third, Provider fourth,
      Provider fifth, Provider sixth, int id) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.id = id;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0:
        return new DefaultAnalytics((Context) first.get(), (AnalyticsLazyLogger) second.get(),
            (DefaultEventsSender) third.get(), (AppLifecycleObserver) fourth.get(),
            (LoggingAnalyticsListener) fifth.get(), (Handler) sixth.get());
      case 1:
        return new KeyboardSession((Context) first.get(), (AnalyticsTracker) second.get(),
            (ImeActions) third.get(), (ThemesRepository) fourth.get(), (Handler) fifth.get(),
            (SdkBridge) sixth.get());
      default:
        throw new AssertionError(id);
    }
  }
}
