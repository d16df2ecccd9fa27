// Stand-in for androidx.room.util.CursorUtil under the shortened name the code uses; a() hands on to
// getColumnIndex(), b() to getColumnIndexOrThrow().
package p1;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

public final class b_2 {
    private b_2() {
    }

    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int b(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
