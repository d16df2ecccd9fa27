package app.callbacks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import sqlite.Statement;

/**
 * Binds entities into a statement taken from the shared pool and runs it as an insert.
 */
public abstract class EntityInsertAdapter<T> extends SharedSqlStatement {
    /**
     * @param database Database to execute the statements on.
     */
    public EntityInsertAdapter(DatabaseConnection database) {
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
     * Inserts the given entities into the database.
     *
     * @param entities The entities to insert in the database.
     */
    public final void insertAll(Iterable<? extends T> entities) {
        final sqlite.DbStatement stmt = acquire();
        try {
            // Each entity is inserted separately. A failure stops the remaining inserts, and
            // earlier rows stay.
            for (final T entity : entities) {
                bind(stmt, entity);
                stmt.executeInsert();
            }
        } finally {
            release(stmt);
        }
    }

    /**
     * Inserts the given entity into the database.
     *
     * @param entity The entity to insert in the database.
     */
    public final void insertOne(T entity) {
        final sqlite.DbStatement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.executeInsert();
        } catch (Throwable e) {
            release(stmt);
            throw e;
        }
        // free the shared statement again
        if (stmt == statement) {
            inUse.set(false);
        }
    }

    /**
     * Inserts the given entities into the database.
     *
     * @param entities The entities to insert in the database.
     * @return the ids of the inserted rows, in the order of the entities
     */
    public final List<Long> insertAndReturnIds(Collection<? extends T> entities) {
        final sqlite.DbStatement stmt = acquire();

        try {
            // The capacity matches the collection size, so the list does not grow while filling.
            List<Long> ids = new ArrayList<Long>(entities.size());

            int i = 0;
            for (final T entity : entities) {
                bind(stmt, entity);
                final long id = stmt.executeInsert();
                // The index always equals the current size, so this appends and ids keep the
                // entities' order.
                ids.add(i, id);
                i++;
            }

            return ids;
        } finally {
            // The statement is released on both return and throw.
            release(stmt);
        }
    }
}
