/*
 * Holds the event names to forward and the tracker they go to. The constructor registers an
 * AllowedEventsListener on the bus, and the set starts empty.
 */
package app.analytics6;

import java.util.HashSet;
import java.util.Set;

import connector.EventConnector;
import measurement.EventSource;

public final class AllowedEventsSubscriber {
  public final Set<String> allowedEvents;
  public final EventConnector.Listener tracker;

  public AllowedEventsSubscriber(EventSource eventBus, EventConnector.Listener tracker) {
    this.tracker = tracker;
    eventBus.addListener(new AllowedEventsListener(this));
    this.allowedEvents = new HashSet<>();
  }
}
