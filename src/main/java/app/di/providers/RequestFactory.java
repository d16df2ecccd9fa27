/*
 * Builds an analytics event by null-checking two arguments and passing the last five to
 * EventBuilder.create.
 */
package app.di.providers;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.calendar.EventBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class RequestFactory {

  public static AnalyticsEvent create(
      final String strukePolicyHandlerName,
      final String siteIds,
      final AnalyticsScreen analyticsScreen,
      final String url,
      final String route,
      final int value,
      final int action,
      final String slot,
      final String realBindingSite) {
    // Each check throws when its first argument is null; siteIds and url serve only as the names
    // shown in that error.
    Intrinsics.checkNotNullParameter(strukePolicyHandlerName, siteIds);
    Intrinsics.checkNotNullParameter(analyticsScreen, url);
    return EventBuilder.create(route, value, action, slot, realBindingSite);
  }
}
