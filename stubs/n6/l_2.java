// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore under the
// shortened name the code uses. The members the code calls are private or package-private there, so
// they are written here as in the real class: u is PROTOBUF_ENCODING, L() is tryWithCursor(), b_2 is its
// Function interface (implemented raw, so not generic here; apply() is a()).
package n6;

import android.database.Cursor;
import com.google.android.datatransport.Encoding;

public final class l_2 {
    public static final Encoding u = Encoding.of("proto");

    private l_2() {
    }

    public static Object L(Cursor cursor, b_2 function) {
        try {
            return function.a(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface b_2 {
        Object a(Object input);
    }
}
