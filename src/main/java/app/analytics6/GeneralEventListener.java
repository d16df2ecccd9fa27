package app.analytics6;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import measurement.EventSource;
import receiver.EventReceiver;

/** Forwards all events except crash events and those listed in {@link ReservedEvents}. */
public final class GeneralEventListener implements EventSource.OnEventListener {
  public final GeneralEventSubscriber subscriber;

  public GeneralEventListener(GeneralEventSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  /**
   * This filter checks the prefix as well as the name, and it forwards names without mapping them.
   */
  @Override
  public final void onEvent(
      @Nullable String prefix, @NonNull String event, @Nullable Bundle params, long timeInMillis) {

    // Skip events without a prefix, "crash" events and events listed in ReservedEvents
    if (prefix == null || prefix.equals("crash") || ReservedEvents.NAMES.contains(event)) {
      return;
    }
    // The params bundle is passed on as received, and it may be null.
    Bundle b = new Bundle();
    b.putString("name", event);
    b.putLong("timestampInMillis", timeInMillis);
    b.putBundle("params", params);
    ((EventReceiver) subscriber.tracker).onMessage(3, b);
  }
}
