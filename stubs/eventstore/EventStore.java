// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore under
// the second renamed name app.callbacks.TaskDispatcher uses; it is the eventstore.Database stand-in
// (the members called are private there, so written as in the real class): DEFAULT_ENCODING is
// PROTOBUF_ENCODING, getContextId() getTransportContextId(), config its EventStoreConfig (of which
// the load batch size is read), Metadata its metadata row, StoreFunction its Function interface and
// tryWithCursor() the real helper.
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.google.android.datatransport.runtime.TransportContext;
import transport.PayloadEncoding;

public class EventStore extends Database {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding(DEFAULT);

    public final Config config;

    public EventStore(SQLiteOpenHelper helper, int loadBatchSize) {
        super(helper);
        this.config = new Config(loadBatchSize);
    }

    public Long getContextId(SQLiteDatabase db, TransportContext context) {
        return findContextId(db, context);
    }

    public static Object tryWithCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface StoreFunction {
        Object apply(Object input);
    }

    public static final class Config {
        private final int loadBatchSize;

        Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }

        public int getLoadBatchSize() {
            return loadBatchSize;
        }
    }

    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
