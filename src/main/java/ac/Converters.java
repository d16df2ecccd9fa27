package ac;

import com.qualeren.sdk.events.internal.data.EventStatus;

/**
 * The type converters of the events database: an event's status is stored as its text value.
 */
public final class Converters {
    private Converters() {
    }

    public static String fromEventStatus(EventStatus status) {
        return status == null ? null : status.value;
    }
}
