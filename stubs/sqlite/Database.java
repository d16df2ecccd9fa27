// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase under the renamed name the generated database
// code uses: wraps the real open database (real) and hands every call on to it.
package sqlite;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Database {
    public final SupportSQLiteDatabase real;

    private Database(SupportSQLiteDatabase real) {
        this.real = real;
    }

    public static Database of(SupportSQLiteDatabase real) {
        return real == null ? null : new Database(real);
    }

    public void execSQL(String sql) {
        real.execSQL(sql);
    }

    public Cursor query(String sql) {
        return real.query(sql);
    }

    public boolean inTransaction() {
        return real.inTransaction();
    }
}
