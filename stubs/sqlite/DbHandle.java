// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase under the renamed name the merged callbacks
// use (isWriteAheadLoggingEnabled, inTransaction); it is the real interface.
package sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface DbHandle extends SupportSQLiteDatabase {
}
