// Stand-in for androidx.room.util.CursorUtil under the renamed name the generated DAO code uses;
// hands on to the real class (indexOf is getColumnIndex, columnIndexOrThrow getColumnIndexOrThrow).
package dbutil;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

public final class CursorColumns {
    private CursorColumns() {
    }

    public static int indexOf(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int columnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
