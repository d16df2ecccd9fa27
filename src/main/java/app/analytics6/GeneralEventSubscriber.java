package app.analytics6;

import connector.EventConnector;
import measurement.EventSource;

/** Subscribes to all events for forwarding them to the tracker. */
public final class GeneralEventSubscriber {
  public final EventConnector.Listener tracker;

  public GeneralEventSubscriber(EventSource eventBus, EventConnector.Listener tracker) {
    this.tracker = tracker;
    // Each instance registers one more listener on the bus when it is constructed.
    eventBus.addListener(new GeneralEventListener(this));
  }
}
