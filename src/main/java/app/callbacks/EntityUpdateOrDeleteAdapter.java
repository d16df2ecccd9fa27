package app.callbacks;

import sqlite.Statement;

/**
 * Binds entities into a shared statement and runs it as an update or delete,
 * one entity at a time.
 *
 * @param <T> The type of the input entity.
 */
public abstract class EntityUpdateOrDeleteAdapter<T> extends SharedSqlStatement {
    /**
     * @param database Database to execute the statements on.
     */
    public EntityUpdateOrDeleteAdapter(DatabaseConnection database) {
        super(database);
    }

    /**
     * Bind the values of the given entity into a compiled statement.
     *
     * @param statement The SQLite statement to fill.
     * @param entity    Entity whose values will be used to fill the statement.
     */
    public abstract void bind(Statement statement, T entity);

    /**
     * Updates or deletes the given entity.
     *
     * @param entity The entity to update or delete.
     * @return the count of affected rows
     */
    public final int updateSingle(T entity) {
        // The statement may be the shared one. It is released on failure and only unlocked on
        // success when it is the shared one.
        final sqlite.DbStatement stmt = acquire();
        int rows;
        try {
            bind(stmt, entity);
            rows = stmt.executeUpdateDelete();
        } catch (Throwable e) {
            release(stmt);
            throw e;
        }
        // free the shared statement again
        if (stmt == statement) {
            inUse.set(false);
        }
        return rows;
    }

    /**
     * Updates or deletes the given entities.
     *
     * @param entities The entities to update or delete.
     * @return the count of affected rows
     */
    public final int updateAll(Iterable<? extends T> entities) {
        final sqlite.DbStatement stmt = acquire();
        int total = 0;
        try {
            // The same statement is rebound for each entity, and the affected rows are summed. An
            // empty iterable returns 0 without binding.
            for (final T entity : entities) {
                bind(stmt, entity);
                total += stmt.executeUpdateDelete();
            }
        } finally {
            // The finally block frees the statement even when an entity fails midway. Rows changed
            // before the failure are not undone here.
            release(stmt);
        }
        return total;
    }
}
