/*
 * Implements a Room-style database over four tables: downloaded_vibes, recent_vibes,
 * downloaded_packs and recent_emojis. createOpenHelper gives the helper factory a callback whose
 * delegate creates, drops, opens and validates those tables. createInvalidationTracker watches the
 * same four table names. Each of the four DAO getters creates its implementation lazily on first
 * use under the instance lock and then reuses it. clearAllTables wipes every table in one
 * transaction and then compacts the file.
 */
package com.qualeren.keyboard.framework.vibes.internal.db;

import android.content.Context;

import callbacks.ConnectionConfig;
import callbacks.DatabaseConnection;
import callbacks.InfoItemData;

import dbutil.SqlBatch;
import dbutil.Strings;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.migration.Migration;
import migration.MigrationSpec;

import packs.DownloadedPackDao;
import packs.FormatDao;
import packs.PackCollection;
import packs.PackDao;
import packs.PackDao_Impl;
import packs.RecentVibeDao_Impl;
import packs.VibeDao_Impl;

import schema.SchemaUtil;
import schema.TableSchema;

import sqlite.Database;
import sqlite.OpenHelper;

public final class VibesDB_Impl extends VibesDB {
  /**
   * Each DAO field starts null and is set once by its getter: vibeDao by getGifDao, packDao by
   * getVibeDao, recentEmojiDao by getStickerDao and recentVibeDao by getWallpaperDao. volatile
   * lets the unlocked first read see an instance published under the lock by another thread.
   */
  public volatile FormatDao vibeDao;

  public volatile DownloadedPackDao packDao;

  public volatile PackDao recentEmojiDao;

  public volatile PackCollection recentVibeDao;

  @Override
  public void clearAllTables() {
    // Access is asserted before opening the writable database and again before the transaction
    // begins.
    assertAccessAllowed();
    final Database _db = openHelper.getWritableDatabase();
    try {
      assertAccessAllowed();
      // All four deletes run in one transaction, so a failure part way leaves every table as it
      // was.
      beginTransaction();
      _db.execSQL("DELETE FROM `downloaded_vibes`");
      _db.execSQL("DELETE FROM `recent_vibes`");
      _db.execSQL("DELETE FROM `downloaded_packs`");
      _db.execSQL("DELETE FROM `recent_emojis`");
      // This only marks success; endTransaction in the finally block commits when this line was
      // reached and rolls back otherwise.
      setTransactionSuccessful();
    } finally {
      endTransaction();
      // A full WAL checkpoint copies logged pages back into the main file so that VACUUM can then
      // shrink it. The cursor is closed at once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. When the caller still holds an outer
      // transaction, the compaction is skipped and the rows are only deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public androidx.room.InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because none of the four tables has a shadow table and no views are
    // declared, so the tracker follows just the four named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "downloaded_vibes","recent_vibes","downloaded_packs","recent_emojis");
  }

  @Override
  public OpenHelper createOpenHelper(ConnectionConfig config) {
    // The first string passed after the delegate is the same one createAllTables writes into
    // room_master_table, so the two must be changed together.
    final InfoItemData _openCallback = new InfoItemData(config, new InfoItemData.Delegate(2) {
      @Override
      public void createAllTables(Database _db) {
        // IF NOT EXISTS makes creation repeatable without error. packId is the only nullable
        // column in the two vibe tables, and each table keys on its text id.
        SqlBatch.execAll(_db, "CREATE TABLE IF NOT EXISTS `downloaded_vibes` (`id` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `type` TEXT NOT NULL, `formats` TEXT NOT NULL, `packId` TEXT, `downloaded` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `recent_vibes` (`lastUsedTime` INTEGER NOT NULL, `id` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `type` TEXT NOT NULL, `formats` TEXT NOT NULL, `packId` TEXT, `downloaded` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `downloaded_packs` (`id` TEXT NOT NULL, `addedTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `recent_emojis` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `last_used_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for the fixed key, overwriting any earlier hash
        // instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a16d35bf68c824166a189d8474853a5d')");
      }

      @Override
      public void dropAllTables(Database _db) {
        // Drops the four data tables only; room_master_table is left in place.
        SqlBatch.execAll(_db, "DROP TABLE IF EXISTS `downloaded_vibes`", "DROP TABLE IF EXISTS `recent_vibes`", "DROP TABLE IF EXISTS `downloaded_packs`", "DROP TABLE IF EXISTS `recent_emojis`");
        final List<DatabaseConnection.Callback> _callbacks = VibesDB_Impl.this.callbacks;
        if (_callbacks != null) {
          // Only checks that every registered callback is non-null.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(VibesDB_Impl.this.callbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(Database _db) {
        // Callbacks run in registration order; a null list means none were registered and nothing
        // is called.
        final List<DatabaseConnection.Callback> _callbacks = VibesDB_Impl.this.callbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            VibesDB_Impl.this.callbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(Database _db) {
        // The database reference and invalidation tracking are set before any callback's onOpen
        // runs, so callbacks receive a database that is already tracked.
        VibesDB_Impl.this.database = _db;
        VibesDB_Impl.this.initTracking(_db);
        final List<DatabaseConnection.Callback> _callbacks = VibesDB_Impl.this.callbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            VibesDB_Impl.this.callbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(Database _db) {
        SchemaUtil.beforeMigration(_db);
      }

      @Override
      public InfoItemData.ValidationResult onValidateSchema(Database _db) {
        // Each expected table mirrors its CREATE statement. The boolean is true for NOT NULL
        // columns, the fourth argument is 1 only for the id primary key and 0 otherwise, and the
        // map's capacity equals the column count.
        final HashMap<String, TableSchema.Column> _columnsDownloadedVibes = new HashMap<String, TableSchema.Column>(6);
        _columnsDownloadedVibes.put("id", new TableSchema.Column("id", "TEXT", true, 1, null, 1));
        _columnsDownloadedVibes.put("thumbnailUrl", new TableSchema.Column("thumbnailUrl", "TEXT", true, 0, null, 1));
        _columnsDownloadedVibes.put("type", new TableSchema.Column("type", "TEXT", true, 0, null, 1));
        _columnsDownloadedVibes.put("formats", new TableSchema.Column("formats", "TEXT", true, 0, null, 1));
        _columnsDownloadedVibes.put("packId", new TableSchema.Column("packId", "TEXT", false, 0, null, 1));
        _columnsDownloadedVibes.put("downloaded", new TableSchema.Column("downloaded", "INTEGER", true, 0, null, 1));
        // The empty foreign-key and index sets match the CREATE statement, which declares neither.
        final HashSet _foreignKeysDownloadedVibes = new HashSet(0);
        final HashSet<TableSchema.Index> _indicesDownloadedVibes = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoDownloadedVibes = new TableSchema("downloaded_vibes", _columnsDownloadedVibes, _foreignKeysDownloadedVibes, _indicesDownloadedVibes);
        final TableSchema _existingDownloadedVibes = TableSchema.read(_db, "downloaded_vibes");
        // Tables are checked in creation order and the first mismatch ends validation, so later
        // tables are not read. The message carries both the expected and the found schema.
        if (!_infoDownloadedVibes.equals(_existingDownloadedVibes)) {
          return new InfoItemData.ValidationResult(false, Strings.concat("downloaded_vibes(com.qualeren.keyboard.framework.vibes.internal.db.VibeEntity).\n Expected:\n", _infoDownloadedVibes, "\n Found:\n", _existingDownloadedVibes));
        }
        final HashMap<String, TableSchema.Column> _columnsRecentVibes = new HashMap<String, TableSchema.Column>(7);
        _columnsRecentVibes.put("lastUsedTime", new TableSchema.Column("lastUsedTime", "INTEGER", true, 0, null, 1));
        _columnsRecentVibes.put("id", new TableSchema.Column("id", "TEXT", true, 1, null, 1));
        _columnsRecentVibes.put("thumbnailUrl", new TableSchema.Column("thumbnailUrl", "TEXT", true, 0, null, 1));
        _columnsRecentVibes.put("type", new TableSchema.Column("type", "TEXT", true, 0, null, 1));
        _columnsRecentVibes.put("formats", new TableSchema.Column("formats", "TEXT", true, 0, null, 1));
        _columnsRecentVibes.put("packId", new TableSchema.Column("packId", "TEXT", false, 0, null, 1));
        _columnsRecentVibes.put("downloaded", new TableSchema.Column("downloaded", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysRecentVibes = new HashSet(0);
        final HashSet<TableSchema.Index> _indicesRecentVibes = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoRecentVibes = new TableSchema("recent_vibes", _columnsRecentVibes, _foreignKeysRecentVibes, _indicesRecentVibes);
        final TableSchema _existingRecentVibes = TableSchema.read(_db, "recent_vibes");
        if (!_infoRecentVibes.equals(_existingRecentVibes)) {
          return new InfoItemData.ValidationResult(false, Strings.concat("recent_vibes(com.qualeren.keyboard.framework.vibes.internal.db.RecentVibeEntity).\n Expected:\n", _infoRecentVibes, "\n Found:\n", _existingRecentVibes));
        }
        final HashMap<String, TableSchema.Column> _columnsDownloadedPacks = new HashMap<String, TableSchema.Column>(4);
        _columnsDownloadedPacks.put("id", new TableSchema.Column("id", "TEXT", true, 1, null, 1));
        _columnsDownloadedPacks.put("addedTime", new TableSchema.Column("addedTime", "INTEGER", true, 0, null, 1));
        _columnsDownloadedPacks.put("type", new TableSchema.Column("type", "TEXT", true, 0, null, 1));
        _columnsDownloadedPacks.put("name", new TableSchema.Column("name", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDownloadedPacks = new HashSet(0);
        final HashSet<TableSchema.Index> _indicesDownloadedPacks = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoDownloadedPacks = new TableSchema("downloaded_packs", _columnsDownloadedPacks, _foreignKeysDownloadedPacks, _indicesDownloadedPacks);
        final TableSchema _existingDownloadedPacks = TableSchema.read(_db, "downloaded_packs");
        if (!_infoDownloadedPacks.equals(_existingDownloadedPacks)) {
          return new InfoItemData.ValidationResult(false, Strings.concat("downloaded_packs(com.qualeren.keyboard.framework.vibes.internal.db.PackEntity).\n Expected:\n", _infoDownloadedPacks, "\n Found:\n", _existingDownloadedPacks));
        }
        final HashMap<String, TableSchema.Column> _columnsRecentEmojis = new HashMap<String, TableSchema.Column>(3);
        _columnsRecentEmojis.put("id", new TableSchema.Column("id", "TEXT", true, 1, null, 1));
        _columnsRecentEmojis.put("label", new TableSchema.Column("label", "TEXT", true, 0, null, 1));
        _columnsRecentEmojis.put("last_used_time", new TableSchema.Column("last_used_time", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysRecentEmojis = new HashSet(0);
        final HashSet<TableSchema.Index> _indicesRecentEmojis = new HashSet<TableSchema.Index>(0);
        final TableSchema _infoRecentEmojis = new TableSchema("recent_emojis", _columnsRecentEmojis, _foreignKeysRecentEmojis, _indicesRecentEmojis);
        final TableSchema _existingRecentEmojis = TableSchema.read(_db, "recent_emojis");
        if (!_infoRecentEmojis.equals(_existingRecentEmojis)) {
          return new InfoItemData.ValidationResult(false, Strings.concat("recent_emojis(com.qualeren.keyboard.framework.vibes.internal.db.RecentEmojiEntity).\n Expected:\n", _infoRecentEmojis, "\n Found:\n", _existingRecentEmojis));
        }
        // Reached only when all four tables match; the null message goes with the true result.
        return new InfoItemData.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(Database _db) {
      }
    }, "a16d35bf68c824166a189d8474853a5d", "3f74e2092709758c790551ed35d2a1fd");
    final Context _context = config.context;
    final String _name = config.databaseName;
    // A missing context aborts before any helper is built; the database name is not checked and is
    // passed on as it is.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final OpenHelper.Configuration _sqliteConfig = new OpenHelper.Configuration(_context, _name, _openCallback, false);
    // The helper comes from the factory carried in the configuration, so this class does not
    // choose how the SQLite file is opened.
    final OpenHelper _helper = config.openHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getMigrations(
      Map<Class<? extends MigrationSpec>, MigrationSpec> autoMigrationSpecs
  ) {
    // No migrations are supplied, and the autoMigrationSpecs argument is not read.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends MigrationSpec>> getMigrationSpecs() {
    // A new empty set is built on each call, so no auto-migration spec classes are required.
    final HashSet<Class<? extends MigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends MigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO type maps to an empty list, meaning none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FormatDao.class, Collections.emptyList());
    _typeConvertersMap.put(DownloadedPackDao.class, Collections.emptyList());
    _typeConvertersMap.put(PackDao.class, Collections.emptyList());
    _typeConvertersMap.put(PackCollection.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public PackDao getStickerDao() {
    // Double-checked locking: the fast path skips the lock once the field is set. The second null
    // check inside the lock stops two threads that both saw null from creating two instances.
    if (recentEmojiDao != null) {
      return recentEmojiDao;
    } else {
      synchronized(this) {
        if(recentEmojiDao == null) {
          recentEmojiDao = new RecentEmojiDao_Impl(this);
        }
        return recentEmojiDao;
      }
    }
  }

  @Override
  public FormatDao getGifDao() {
    // Same lazy pattern as getStickerDao, here filling vibeDao with a VibeDao_Impl.
    if (vibeDao != null) {
      return vibeDao;
    } else {
      synchronized(this) {
        if(vibeDao == null) {
          vibeDao = new VibeDao_Impl(this);
        }
        return vibeDao;
      }
    }
  }

  @Override
  public PackCollection getWallpaperDao() {
    // Fills recentVibeDao with a RecentVibeDao_Impl on the first call; later calls return that
    // same object.
    if (recentVibeDao != null) {
      return recentVibeDao;
    } else {
      synchronized(this) {
        if(recentVibeDao == null) {
          recentVibeDao = new RecentVibeDao_Impl(this);
        }
        return recentVibeDao;
      }
    }
  }

  @Override
  public DownloadedPackDao getVibeDao() {
    // Fills packDao with a PackDao_Impl; like the other three, it is constructed with this
    // database instance.
    if (packDao != null) {
      return packDao;
    } else {
      synchronized(this) {
        if(packDao == null) {
          packDao = new PackDao_Impl(this);
        }
        return packDao;
      }
    }
  }
}
