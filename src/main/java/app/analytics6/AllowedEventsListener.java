/*
 * Filters events from an EventSource against the subscriber's allowed set. Each match is forwarded
 * to the subscriber's tracker as message code 2, with the event name under the "events" key.
 */
package app.analytics6;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eventnames.EventNameMap;
import measurement.EventSource;
import receiver.EventReceiver;

/** Forwards only the events in the subscriber's allowed set. */
public final class AllowedEventsListener implements EventSource.OnEventListener {
  public final AllowedEventsSubscriber allowedEvents;

  public AllowedEventsListener(AllowedEventsSubscriber allowedEvents) {
    this.allowedEvents = allowedEvents;
  }

  @Override
  public final void onEvent(
      @Nullable String prefix, @NonNull String event, @Nullable Bundle params, long timeInMillis) {
    if (!allowedEvents.allowedEvents.contains(event)) {
      return;
    }

    Bundle b = new Bundle();
    String mappedName = EventNameMap.lookup(event);
    // The raw event name is used whenever EventNameMap.lookup returns null for it.
    b.putString("events", mappedName != null ? mappedName : event);
    ((EventReceiver) allowedEvents.tracker).onMessage(2, b);
  }
}
