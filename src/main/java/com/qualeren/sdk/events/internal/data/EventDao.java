/*
 * Room data access for the events table. Writes go through three prepared statements created once
 * and shared (insert-or-replace, status update, and delete by status and cutoff). Each write runs
 * in its own transaction, which commits only if the statement returns without throwing. Reads
 * build a one-off query and map cursor rows into StoredEvent objects. Status crosses the database
 * boundary as text: Converters.fromEventStatus converts it on the way in, and matching
 * EventStatus.value converts it on the way out. Every method first asserts it is not inside a
 * suspending transaction, and the write paths also refuse the main thread.
 */
package com.qualeren.sdk.events.internal.data;

import android.database.Cursor;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.events.UtcTimestamp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ac.Converters;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

public final class EventDao implements EventsDao {
    public final RoomDatabase database;
    /**
     * Each adapter wraps one compiled statement that Room hands out through acquire and takes back
     * through release, so every call reuses it instead of recompiling the SQL.
     */
    public final SharedSQLiteStatement deleteAdapter;
    public final InsertEventStatement insertAdapter;
    public final EntityDeletionOrUpdateAdapter<EventStatusUpdate> updateAdapter;

    public EventDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new InsertEventStatement(roomDatabase);
        new AtomicBoolean(false);
        this.updateAdapter = new UpdateEventStatusStatement(roomDatabase);
        this.deleteAdapter = new DeleteEventsStatement(roomDatabase);
    }

    @Override // com.qualeren.sdk.events.internal.data.EventsDao
    public void updateStatuses(List<EventStatusUpdate> list) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase databaseConnection = this.database;
        databaseConnection.assertNotMainThread();
        // setTransactionSuccessful is reached only if every update in the list succeeds, so
        // endTransaction in the finally block rolls back the whole batch on any failure. An empty
        // list commits an empty transaction.
        databaseConnection.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.qualeren.sdk.events.internal.data.EventsDao
    public long insert(StoredEvent storedEvent) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase databaseConnection = this.database;
        databaseConnection.assertNotMainThread();
        databaseConnection.beginTransaction();
        long executeInsert;
        try {
            InsertEventStatement adapter = this.insertAdapter;
            // The statement is released on both the normal and the throwing path before the
            // transaction ends. executeInsert returns the rowid of the written row, which is newly
            // assigned when the event's id was 0.
            SupportSQLiteStatement acquire = adapter.acquire();
            try {
                adapter.bind(acquire, storedEvent);
                executeInsert = acquire.executeInsert();
            } catch (Throwable th) {
                adapter.release(acquire);
                throw th;
            }
            adapter.release(acquire);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return executeInsert;
    }

    @Override // com.qualeren.sdk.events.internal.data.EventsDao
    public List<StoredEvent> getEventsByStatus(EventStatus eventStatus, long before) {
        try {
            // Placeholder 1 is the status text and placeholder 2 is the cutoff. Only rows with a
            // timestamp strictly less than the cutoff match, so a row stamped exactly at the
            // cutoff is left out.
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE status = ? AND timestamp < ?", 2);
            String fromEventStatus = Converters.fromEventStatus(eventStatus);
            // A null status binds NULL, and in SQL "status = NULL" is never true, so the query
            // then returns no rows.
            if (fromEventStatus == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, fromEventStatus);
            }
            acquire.bindLong(2, before);
            this.database.assertNotSuspendingTransaction();
            Cursor query = DBUtil.query(this.database, acquire, false, null);
            ArrayList<StoredEvent> arrayList;
            try {
                // Column positions are resolved once, before the loop. A missing column throws
                // here, before any row is read.
                int rowIdIndex = CursorUtil.getColumnIndexOrThrow(query, "rowid");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                int timestampIndex = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
                int campaignIdIndex = CursorUtil.getColumnIndexOrThrow(query, "campaign_id");
                int statusIndex = CursorUtil.getColumnIndexOrThrow(query, "status");
                int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "user_id");
                int payloadIndex = CursorUtil.getColumnIndexOrThrow(query, "payload");
                // Sized to the cursor's row count, so the list needs no growth while rows are
                // added.
                arrayList = new ArrayList<>(query.getCount());
                rows:
                while (query.moveToNext()) {
                    // The rowid is read as an int, so a rowid above the int range is truncated.
                    int eventId = query.getInt(rowIdIndex);
                    String name = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                    UtcTimestamp timestamp = new UtcTimestamp(query.getLong(timestampIndex));
                    String campaignId = query.isNull(campaignIdIndex) ? null : query.getString(campaignIdIndex);
                    String statusValue = query.isNull(statusIndex) ? null : query.getString(statusIndex);
                    // A row whose status column is NULL throws here, before any matching is tried.
                    Intrinsics.checkNotNullParameter(statusValue, "string");
                    // Map the stored status text back to its enum constant.
                    for (EventStatus status : EventStatus.values()) {
                        // The first constant whose value equals the stored text wins. The user_id
                        // and payload columns are read only after a match is found.
                        if (Intrinsics.areEqual(status.value, statusValue)) {
                            String userId = query.isNull(userIdIndex) ? null : query.getString(userIdIndex);
                            String payload = query.isNull(payloadIndex) ? null : query.getString(payloadIndex);
                            arrayList.add(new StoredEvent(eventId, name, timestamp, campaignId, status, userId, payload));
                            // Jumps to the next row, so the throw below runs only when no constant
                            // matched.
                            continue rows;
                        }
                    }
                    // One unrecognised status aborts the whole read. Rows already gathered are
                    // discarded, because the list is never returned.
                    throw new MochaSdkException(Intrinsics.stringPlus("Undefined event status: ", statusValue));
                }
            } finally {
                // The cursor is closed and the query released whether the loop finished or threw.
                query.close();
                acquire.release();
            }
            return arrayList;
        } catch (Throwable th) {
            // The original throwable propagates unchanged. The throw keyword here only tells the
            // compiler that this path ends.
            throw sneakyThrow(th);
        }
    }

    @Override // com.qualeren.sdk.events.internal.data.EventsDao
    public void markStatusBefore(EventStatus eventStatus, long before) {
        this.database.assertNotSuspendingTransaction();
        // Parameters are bound before the transaction begins. The finally block releases the
        // statement after endTransaction, on both the success and the failure path.
        SupportSQLiteStatement acquire = this.deleteAdapter.acquire();
        String fromEventStatus = Converters.fromEventStatus(eventStatus);
        if (fromEventStatus == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, fromEventStatus);
        }
        acquire.bindLong(2, before);
        RoomDatabase databaseConnection = this.database;
        databaseConnection.assertNotMainThread();
        databaseConnection.beginTransaction();
        try {
            // Deletes every row with the given status and a timestamp before the cutoff, and
            // discards the count. With a null status nothing is deleted, since status = NULL never
            // matches.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(acquire);
        }
    }

    @Override // com.qualeren.sdk.events.internal.data.EventsDao
    public void updateStatus(EventStatusUpdate eventStatusUpdate) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase databaseConnection = this.database;
        databaseConnection.assertNotMainThread();
        databaseConnection.beginTransaction();
        try {
            // Uses the same update statement as updateStatuses, but for a single event, in its own
            // transaction.
            this.updateAdapter.handle(eventStatusUpdate);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast is not checked at runtime. The throwable leaves as is,
        // even a checked one.
        throw (T) thrown;
    }
}
