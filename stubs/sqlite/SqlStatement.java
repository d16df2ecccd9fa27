// Stand-in for androidx.sqlite.db.SupportSQLiteStatement under the renamed name some DAO code uses; it
// is the real interface (instances are sqlite.DbStatement wrappers that hand on to the real statement).
package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface SqlStatement extends SupportSQLiteStatement {
}
