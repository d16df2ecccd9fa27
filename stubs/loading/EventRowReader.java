// Stand-in for the private row-reading lambda of SQLiteEventStore.loadEvents (transport-runtime) under
// the renamed name app.callbacks.TaskDispatcher uses; written as in the real class. It reads each
// events row into a persisted event of the given context and adds it to the list; a payload not kept
// inline is read from event_payloads (the real readPayload()).
package loading;

import android.database.Cursor;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import events.EventContext;
import events.EventRecord;
import eventstore.EventStore;
import eventstore.StoredEventValue;
import java.io.ByteArrayOutputStream;
import java.util.List;

public final class EventRowReader implements EventStore.StoreFunction {
    private final EventStore store;
    private final List<Object> events;
    private final EventContext context;

    @SuppressWarnings("unchecked")
    public EventRowReader(EventStore store, List<?> events, EventContext context) {
        this.store = store;
        this.events = (List<Object>) events;
        this.context = context;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            boolean inline = cursor.getInt(7) != 0;
            Encoding encoding = cursor.getString(4) == null ? EventStore.DEFAULT : Encoding.of(cursor.getString(4));
            EventInternal.Builder builder = EventInternal.builder()
                    .setTransportName(cursor.getString(1))
                    .setEventMillis(cursor.getLong(2))
                    .setUptimeMillis(cursor.getLong(3))
                    .setEncodedPayload(new EncodedPayload(encoding, inline ? cursor.getBlob(5) : readPayload(id)));
            if (!cursor.isNull(6)) {
                builder.setCode(cursor.getInt(6));
            }
            events.add(new StoredEventValue(id, context, new EventRecord(builder.build())));
        }
        return null;
    }

    private byte[] readPayload(long eventId) {
        Cursor cursor = store.openDatabase().query("event_payloads", new String[] {"bytes"}, "event_id = ?",
                new String[] {String.valueOf(eventId)}, null, null, "sequence_num");
        return (byte[]) EventStore.tryWithCursor(cursor, c -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (((Cursor) c).moveToNext()) {
                byte[] chunk = ((Cursor) c).getBlob(0);
                out.write(chunk, 0, chunk.length);
            }
            return out.toByteArray();
        });
    }
}
