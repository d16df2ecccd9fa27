// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent under the
// renamed name app.callbacks.TaskDispatcher uses; extends the real class. getContext() is
// getTransportContext() and getEvent() gives the event as an events.EventRecord.
package eventstore;

import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import events.EventContext;
import events.EventRecord;

public abstract class StoredEvent extends PersistedEvent {
    @Override
    public abstract EventRecord getEvent();

    public abstract EventContext getContext();
}
