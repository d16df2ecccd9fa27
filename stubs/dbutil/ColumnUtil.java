// Stand-in for androidx.room.util.CursorUtil under the renamed name the generated DAO code uses; hands
// on to the real class.
package dbutil;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

public final class ColumnUtil {
    private ColumnUtil() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
