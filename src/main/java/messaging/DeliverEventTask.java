package messaging;

import app.analytics2.AnalyticsEvent;
import app.analytics3.DefaultAnalytics;

/**
 * Hands one event to the tracker's listeners, on the thread of the handler it is posted to.
 * immediate is the flag the event was sent with.
 */
public final class DeliverEventTask implements Runnable {
    public final boolean immediate;
    public final DefaultAnalytics analytics;
    public final AnalyticsEvent event;

    public DeliverEventTask(boolean immediate, DefaultAnalytics analytics, AnalyticsEvent event) {
        this.immediate = immediate;
        this.analytics = analytics;
        this.event = event;
    }

    @Override
    public void run() {
        analytics.dispatchEvent(event);
    }
}
