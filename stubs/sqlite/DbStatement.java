// Stand-in for androidx.sqlite.db.SupportSQLiteStatement under the renamed name the shared statements
// (app.callbacks.SharedSqlStatement) hand out. The code gives the same statement several renamed
// names, so this one is all of them; of() wraps a real statement and hands every call on to it.
package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.io.IOException;
import sqlitesupport.CompiledStatement;

public interface DbStatement extends Statement, SqlStatement, SqliteStatement, CompiledStatement {

    static DbStatement of(SupportSQLiteStatement statement) {
        return statement instanceof DbStatement ? (DbStatement) statement : new Wrapper(statement);
    }

    final class Wrapper implements DbStatement {
        private final SupportSQLiteStatement delegate;

        Wrapper(SupportSQLiteStatement delegate) {
            this.delegate = delegate;
        }

        @Override
        public void execute() {
            delegate.execute();
        }

        @Override
        public int executeUpdateDelete() {
            return delegate.executeUpdateDelete();
        }

        @Override
        public long executeInsert() {
            return delegate.executeInsert();
        }

        @Override
        public long simpleQueryForLong() {
            return delegate.simpleQueryForLong();
        }

        @Override
        public String simpleQueryForString() {
            return delegate.simpleQueryForString();
        }

        @Override
        public void bindNull(int index) {
            delegate.bindNull(index);
        }

        @Override
        public void bindLong(int index, long value) {
            delegate.bindLong(index, value);
        }

        @Override
        public void bindDouble(int index, double value) {
            delegate.bindDouble(index, value);
        }

        @Override
        public void bindString(int index, String value) {
            delegate.bindString(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            delegate.bindBlob(index, value);
        }

        @Override
        public void clearBindings() {
            delegate.clearBindings();
        }

        @Override
        public void close() throws IOException {
            delegate.close();
        }
    }
}
