/*
 * Implements EventsDatabase with a single table, events. One override clears the table and
 * compacts the file, one builds an invalidation tracker for that table, and one assembles the open
 * helper whose callback creates, drops and checks the schema and hands the opened database to the
 * callbacks held in g. The DAO is created on first request and then shared across threads.
 */
package com.qualeren.sdk.events.internal.data;

import android.content.Context;

import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.callbacks.a0_2;
import app.callbacks.n_2;

public final class EventsDatabase_Impl extends EventsDatabase {
    /**
     * Volatile so the unlocked first check in eventsDao sees a DAO fully published by another
     * thread.
     */
    public volatile EventsDao eventDao;

    @Override
    public void c() {
        a();
        // The delete runs after k() and before q(), and l() sits in the finally block so it runs
        // even if the delete throws.
        SupportSQLiteDatabase _db = d.getWritableDatabase();
        try {
            a();
            k();
            // Deletes rows only; the table and its schema stay in place.
            _db.execSQL("DELETE FROM `events`");
            q();
        } finally {
            l();
            // A full WAL checkpoint copies logged pages back into the main file after the delete;
            // its cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside an open transaction, so the file is compacted only when
            // none is active.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker e() {
        // Both maps are empty because the schema has no shadow tables or views; only events is
        // tracked.
        HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "events");
    }

    @Override
    public SupportSQLiteOpenHelper f(n_2 config) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new a0_2(config, new a0_2.a_2(1) {
            @Override
            public void a(SupportSQLiteDatabase _db) {
                // Seven columns, all NOT NULL; rowid is the autoincrementing key and payload is
                // stored as text.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `campaign_id` TEXT NOT NULL, `status` TEXT NOT NULL, `user_id` TEXT NOT NULL, `payload` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same string as the first hash passed to the
                // callback constructor below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '64756bd5172a502c2e3251cc5eff014a')");
            }

            @Override
            public void b(SupportSQLiteDatabase _db) {
                // Drops only the events table; each callback in g is just checked for null here.
                _db.execSQL("DROP TABLE IF EXISTS `events`");
                if (EventsDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = EventsDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        Objects.requireNonNull(EventsDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void c(SupportSQLiteDatabase _db) {
                if (EventsDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = EventsDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        EventsDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(SupportSQLiteDatabase _db) {
                // The opened database is stored in field a before m runs and before any callback
                // in g receives it.
                EventsDatabase_Impl.this.a = _db;
                EventsDatabase_Impl.this.m(_db);
                if (EventsDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = EventsDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        EventsDatabase_Impl.this.g.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void f(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void e(SupportSQLiteDatabase _db) {
            }

            @Override
            public a0_2.b_2 g(SupportSQLiteDatabase _db) {
                // Expected shape of events: seven required columns, with rowid the only one at
                // primary-key position 1 and no foreign keys or indices.
                final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(7);
                _columnsEvents.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvents.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvents.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvents.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvents.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvents.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
                final TableInfo _existingEvents = TableInfo.read(_db, "events");
                // Any difference, such as a missing payload column or a nullable name, yields
                // false plus a message showing the expected and found tables; a match yields true
                // with no message.
                if (!_infoEvents.equals(_existingEvents)) {
                    return new a0_2.b_2(false, "events(com.qualeren.sdk.events.internal.data.EventEntity).\n"
                            + " Expected:\n" + _infoEvents + "\n"
                            + " Found:\n" + _existingEvents);
                }
                return new a0_2.b_2(true, null);
            }
        }, "64756bd5172a502c2e3251cc5eff014a", "3d55078f7a5f9c902fe44557c2df0e76");
        final Context _context = config.b;
        final String _name = config.c;
        // The context read from config.b is required; a null one fails here before any helper is
        // created.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Combines the context, the name from config.c and the callback above, then config.a
        // creates the helper from that configuration.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        final SupportSQLiteOpenHelper _helper = config.a.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> i() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // EventsDao is registered with an empty list, so no type converters are supplied for it.
        _typeConvertersMap.put(EventsDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public EventsDao eventsDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // null check inside the lock stops two threads from each creating one.
        if (eventDao != null) {
            return eventDao;
        } else {
            synchronized(this) {
                if(eventDao == null) {
                    eventDao = new EventDao(this);
                }
                return eventDao;
            }
        }
    }
}
