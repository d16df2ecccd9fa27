// Stand-in for androidx.room.RoomDatabase under the renamed name the vibes DAO code and the shared
// statements (app.callbacks.SharedSqlStatement) use. It extends m1.y_2 (RoomDatabase under its
// shortened name) and persistence.DatabaseConnection extends it, so one database object serves all of
// them; ensureOpen is assertNotMainThread, compile compileStatement, beginTransactionInternal
// beginTransaction, all handed on to Room.
package app.callbacks;

import sqlite.DbStatement;

public abstract class DatabaseConnection extends m1.y_2 {
    public void ensureOpen() {
        assertNotMainThread();
    }

    public DbStatement compile(String sql) {
        return DbStatement.of(compileStatement(sql));
    }

    @SuppressWarnings("deprecation")
    public void beginTransactionInternal() {
        beginTransaction();
    }

    /** RoomDatabase.MigrationContainer, under the renamed name app.callbacks.DatabaseConfiguration uses. */
    public static class Options extends MigrationContainer {
    }
}
