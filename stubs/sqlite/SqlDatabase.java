// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase under the renamed name the dispatcher lambdas
// use (execSQL); it is the real interface.
package sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface SqlDatabase extends SupportSQLiteDatabase {
}
