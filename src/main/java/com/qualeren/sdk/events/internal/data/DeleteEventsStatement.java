/*
 * Holds the reusable SQL that removes events rows with one status and a timestamp strictly before
 * a cutoff. EventDao binds the two placeholders and runs it.
 */
package com.qualeren.sdk.events.internal.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DeleteEventsStatement extends SharedSQLiteStatement {
    public DeleteEventsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // app.callbacks.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM events WHERE status = ? AND timestamp < ?";
    }
}
