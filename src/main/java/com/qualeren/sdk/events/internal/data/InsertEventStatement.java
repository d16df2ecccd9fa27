/*
 * Binds a StoredEvent into Room's shared INSERT OR REPLACE statement for the events table. The
 * seven fields fill the seven placeholders in column order, nullable text fields are bound as SQL
 * NULL, and the status is stored as its converted text.
 */
package com.qualeren.sdk.events.internal.data;

import com.qualeren.sdk.events.UtcTimestamp;

import ac.Converters;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

public class InsertEventStatement extends EntityInsertionAdapter {
    public InsertEventStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // app.callbacks.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
        StoredEvent storedEvent = (StoredEvent) entity;
        // Placeholder 1 feeds nullif(?, 0). An eventId of 0 becomes NULL, so SQLite assigns a
        // fresh rowid, while an eventId of 12 replaces any existing row with rowid 12.
        sqliteStatement.bindLong(1, storedEvent.eventId);
        String name = storedEvent.name;
        if (name == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, name);
        }
        UtcTimestamp timestamp = storedEvent.timestamp;
        // A null timestamp throws here, before column 3 is bound. The stored long is the same
        // value that getEventsByStatus and the delete statement compare against their cutoff.
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        sqliteStatement.bindLong(3, timestamp.getInstant());
        String campaignId = storedEvent.campaignId;
        if (campaignId == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, campaignId);
        }
        String fromEventStatus = Converters.fromEventStatus(storedEvent.status);
        if (fromEventStatus == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, fromEventStatus);
        }
        String userId = storedEvent.userId;
        if (userId == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindString(6, userId);
        }
        String payload = storedEvent.payload;
        if (payload == null) {
            sqliteStatement.bindNull(7);
        } else {
            sqliteStatement.bindString(7, payload);
        }
    }

    @Override // app.callbacks.SharedSQLiteStatement
    public String createQuery() {
        // Columns and placeholders line up one to one, so any change to the column list must be
        // mirrored by the bind indexes above.
        return "INSERT OR REPLACE INTO `events` (`rowid`,`name`,`timestamp`,`campaign_id`,`status`,`user_id`,`payload`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
