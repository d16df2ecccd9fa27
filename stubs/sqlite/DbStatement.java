// Stand-in for androidx.sqlite.db.SupportSQLiteStatement under the renamed name the shared statements
// (app.callbacks.SharedSqlStatement) hand out. The code gives the same statement several renamed
// names, so this one is all of them; of() wraps a real statement and hands every call on to it.
package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;
import sqlitesupport.CompiledStatement;

public interface DbStatement extends Statement, SqlStatement, SqliteStatement, CompiledStatement {

    static DbStatement of(SupportSQLiteStatement statement) {
        return statement instanceof DbStatement ? (DbStatement) statement : new Wrapper(statement);
    }

    /** The statement wrapper of s1.f_2, under these names too. */
    final class Wrapper extends s1.f_2 implements DbStatement {
        Wrapper(SupportSQLiteStatement delegate) {
            super(delegate);
        }
    }
}
