/*
 * Lends one cached compiled statement to one caller at a time, compiling it lazily from createSql
 * on first acquire; a caller arriving while it is lent out gets a fresh compile instead.
 */
package app.callbacks;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSqlStatement {
    public final DatabaseConnection database;
    public volatile sqlite.DbStatement statement;
    /**
     * True while the cached statement is lent out.
     */
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public SharedSqlStatement(DatabaseConnection database) {
        this.database = database;
    }

    public abstract String createSql();

    public sqlite.DbStatement acquire() {
        database.ensureOpen();
        if (inUse.compareAndSet(false, true)) {
            if (this.statement == null) {
                this.statement = database.compile(createSql());
            }
            return this.statement;
        } else {
            // Only one thread can use the associated statement, create a new one if the
            // statement was already in use.
            return database.compile(createSql());
        }
    }

    public void release(sqlite.DbStatement statement) {
        // Only handing back the cached statement clears the flag; extra compiled statements leave
        // inUse untouched.
        if (statement == this.statement) {
            inUse.set(false);
        }
    }
}
