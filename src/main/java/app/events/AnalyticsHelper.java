/*
 * Puts index plus offset on the event under the given key; a null index throws a
 * NullPointerException when it is unboxed.
 */
package app.events;

import app.analytics2.AnalyticsEvent;

public final class AnalyticsHelper {
    public static void putOffsetParam(Integer index, int offset, AnalyticsEvent analyticsEvent, String key) {
        analyticsEvent.putInt(key, index + offset);
    }
}
