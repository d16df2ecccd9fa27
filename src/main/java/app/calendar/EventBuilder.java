package app.calendar;

import android.util.Log;

import app.analytics2.AnalyticsEvent;

/**
 * Builds an analytics event with one string entry: bit 2 of mask asks for the event's default level
 * (Log.INFO) instead of level.
 */
public final class EventBuilder {
    private EventBuilder() {
    }

    public static AnalyticsEvent create(String name, int level, int mask, String key, String value) {
        AnalyticsEvent event = new AnalyticsEvent(name, (mask & 2) != 0 ? Log.INFO : level);
        event.putString(key, value);
        return event;
    }
}
