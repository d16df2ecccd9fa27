/*
 * Binds an EventStatusUpdate into Room's shared UPDATE statement, which sets the status of the
 * events row whose rowid equals the update's eventId. EventDao runs it for single updates and for
 * batches.
 */
package com.qualeren.sdk.events.internal.data;

import ac.Converters;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class UpdateEventStatusStatement extends EntityDeletionOrUpdateAdapter {
    public UpdateEventStatusStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // app.callbacks.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
        EventStatusUpdate eventStatusUpdate = (EventStatusUpdate) entity;
        sqliteStatement.bindLong(1, eventStatusUpdate.eventId);
        String fromEventStatus = Converters.fromEventStatus(eventStatusUpdate.status);
        if (fromEventStatus == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, fromEventStatus);
        }
        // eventId is bound twice. Placeholder 1 writes the rowid back unchanged, and placeholder 3
        // selects the row. An id with no matching row updates nothing. Under OR ABORT, a
        // constraint failure aborts this statement.
        sqliteStatement.bindLong(3, eventStatusUpdate.eventId);
    }

    @Override // app.callbacks.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE OR ABORT `events` SET `rowid` = ?,`status` = ? WHERE `rowid` = ?";
    }
}
