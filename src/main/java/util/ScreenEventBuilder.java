package util;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.calendar.EventBuilder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds an analytics event for a screen, with one string entry; the screen must not be null (its
 * parameter is named by screenParameter in the failure).
 */
public final class ScreenEventBuilder {
    private ScreenEventBuilder() {
    }

    public static AnalyticsEvent create(AnalyticsScreen screen, String screenParameter, String name, int level, int mask,
            String key, String value) {
        Intrinsics.checkNotNullParameter(screen, screenParameter);
        return EventBuilder.create(name, level, mask, key, value);
    }
}
