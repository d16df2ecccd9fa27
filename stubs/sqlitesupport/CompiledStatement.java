// Stand-in for androidx.sqlite.db.SupportSQLiteStatement under the renamed name the SDK's DAO code
// uses; it is the real interface (statements come from persistence.DatabaseConnection.compileStatement
// and sqlite.DbStatement.of, which hand on to the real statement).
package sqlitesupport;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface CompiledStatement extends SupportSQLiteStatement {
}
