// Stand-in for androidx.room.RoomDatabase under the renamed name the DAO code uses. It extends m1.y_2
// (RoomDatabase under its shortened name), so a database of this type can also go to code taking that;
// compileStatement hands on to Room and gives the statement under its renamed names; queryExecutor is
// Room's query executor, read as a field by the code.
package persistence;

import androidx.room.DatabaseConfiguration;
import java.util.concurrent.Executor;
import sqlite.DbStatement;

public abstract class DatabaseConnection extends app.callbacks.DatabaseConnection {
    public volatile Executor queryExecutor;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        queryExecutor = getQueryExecutor();
    }

    @Override
    public DbStatement compileStatement(String sql) {
        return DbStatement.of(super.compileStatement(sql));
    }
}
