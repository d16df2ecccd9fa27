// Stand-in for androidx.room.EntityDeletionOrUpdateAdapter under the renamed name the SDK's DAO code
// uses; createSql / bind(CompiledStatement, T) are the renamed createQuery / bind, everything else is
// the real adapter.
package persistence;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import sqlite.DbStatement;
import sqlitesupport.CompiledStatement;

public abstract class EntityUpdateAdapter<T> extends EntityDeletionOrUpdateAdapter<T> {
    public EntityUpdateAdapter(DatabaseConnection database) {
        super(database);
    }

    public abstract String createSql();

    public abstract void bind(CompiledStatement stmt, T entity);

    @Override
    protected final String createQuery() {
        return createSql();
    }

    @Override
    protected final void bind(SupportSQLiteStatement stmt, T entity) {
        bind((CompiledStatement) DbStatement.of(stmt), entity);
    }
}
