// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore under
// the renamed name the merged dispatchers use. The members they call are private or package-private
// there, so they are written here as in the real class: DEFAULT is PROTOBUF_ENCODING, Step its
// Function interface (apply() is run()), openDatabase() is getDb() (on the store's open helper, the
// real SchemaManager), findContextId() is getTransportContextId() and readBoolean() is tryWithCursor().
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import java.util.ArrayList;
import java.util.Arrays;

public class Database {
    public static final Encoding DEFAULT = Encoding.of("proto");

    private final SQLiteOpenHelper helper;

    public Database(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase openDatabase() {
        return helper.getWritableDatabase();
    }

    public Long findContextId(SQLiteDatabase db, TransportContext context) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        ArrayList<String> args = new ArrayList<>(Arrays.asList(context.getBackendName(),
                String.valueOf(PriorityMapping.toInt(context.getPriority()))));
        if (context.getExtras() != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(context.getExtras(), Base64.DEFAULT));
        } else {
            selection.append(" and extras is null");
        }
        Cursor cursor = db.query("transport_contexts", new String[] {"_id"}, selection.toString(),
                args.toArray(new String[0]), null, null, null);
        return (Long) readBoolean(cursor, c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    public static Object readBoolean(Cursor cursor, Step step) {
        try {
            return step.run(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface Step {
        Object run(Object input);
    }
}
