/*
 * Reads and writes DownloadedPack rows in the recent_vibes table through a DatabaseConnection. The
 * constructor builds one insert adapter and two shared delete statements. Each write method checks
 * thread and transaction state, runs its statement in a transaction, and marks the transaction
 * successful only if execution returns normally. The read methods acquire a LoadingAdapter with
 * the SQL and its argument count, bind the media type as converted by FormatConverter, and run it
 * through DbQueries.query. Statements and cursors are released or closed in finally blocks once
 * the work starts, so a failed update or row read still returns them.
 */
package packs;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.qualeren.keyboard.framework.vibes.internal.db.MediaType;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.DatabaseConnection;
import app.callbacks.EntityInsertAdapter;
import app.callbacks.LoadingAdapter;
import app.callbacks.SharedSqlStatement;
import dbutil.CursorColumns;
import dbutil.DbQueries;
import sqlite.SqlStatement;

public final class PackDao_Impl implements DownloadedPackDao {
  public final DatabaseConnection database;

  public final FormatConverter converters = new FormatConverter();

  public final EntityInsertAdapter<DownloadedPack> __insertionAdapterOfDownloadedVibe;

  public final SharedSqlStatement deleteByPackIdAdapter;

  public final SharedSqlStatement deleteOldestAdapter;

  public PackDao_Impl(@NonNull final DatabaseConnection __db) {
    this.database = __db;
    this.__insertionAdapterOfDownloadedVibe = new EntityInsertAdapter<DownloadedPack>(__db) {
      @Override
      @NonNull
      public String createSql() {
        // INSERT OR REPLACE means a row that conflicts with an existing one on a primary key or
        // unique constraint deletes the old row and takes its place, instead of failing.
        return "INSERT OR REPLACE INTO `recent_vibes` (`lastUsedTime`,`id`,`thumbnailUrl`,`type`,`formats`,`packId`,`downloaded`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final sqlite.Statement statement,
          final DownloadedPack entity) {
        // Parameters are bound in the column order listed in the SQL, with null strings bound as
        // SQL NULL. downloadedAt fills lastUsedTime, which both the oldest-row delete and the
        // newest-first read depend on.
        statement.bindLong(1, entity.downloadedAt);
        if (entity.id == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.id);
        }
        if (entity.thumbnailUrl == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.thumbnailUrl);
        }
        final String _tmp = converters.fromMediaType(entity.type);
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // formats always goes through converters.toJson and is bound as a string, with no null
        // branch. getDownloadedPacks reverses it with fromJson.
        statement.bindString(5, converters.toJson(entity.formats));
        if (entity.title == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.title);
        }
        // The boolean is stored as 1 or 0. getDownloadedPacks turns any nonzero value in the
        // downloaded column back into true.
        final int _tmp_1 = entity.isPremium ? 1 : 0;
        statement.bindLong(7, _tmp_1);
      }
    };
    this.deleteByPackIdAdapter = new SharedSqlStatement(__db) {
      @Override
      @NonNull
      public String createSql() {
        return "DELETE FROM recent_vibes WHERE packId = ?";
      }
    };
    this.deleteOldestAdapter = new SharedSqlStatement(__db) {
      @Override
      @NonNull
      public String createSql() {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("\n");
        // Removes the oldest rows of one media type: those whose lastUsedTime equals the smallest
        // lastUsedTime among that type. For example, with times 100, 250 and 100, both rows at 100
        // are deleted. Rows of other types are never touched. If the type has no rows, the
        // subquery yields NULL and nothing is deleted.
        _stringBuilder.append("        DELETE FROM recent_vibes WHERE type = ? AND lastUsedTime =");
        _stringBuilder.append("\n");
        _stringBuilder.append("            (SELECT MIN(lastUsedTime) FROM recent_vibes WHERE type = ?)");
        _stringBuilder.append("\n");
        _stringBuilder.append("    ");
        return _stringBuilder.toString();
      }
    };
  }

  @Override
  public void insert(final DownloadedPack downloadedVibe) {
    // The thread and transaction checks run before the transaction opens. The transaction is ended
    // in finally, so a failed insert rolls back rather than leaving a partial write.
    database.assertNotSuspendingTransaction();
    database.assertNotMainThread();
    database.beginTransactionInternal();
    try {
      __insertionAdapterOfDownloadedVibe.insertOne(downloadedVibe);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteById(final String packId) {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts, and the same
    // object is handed back through release afterwards.
    final sqlite.DbStatement _stmt = deleteByPackIdAdapter.acquire();
    _stmt.bindString(1, packId);
    database.assertNotMainThread();
    database.beginTransactionInternal();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Release follows endTransaction inside finally, so the statement returns to its owner
      // whether or not the delete succeeded.
      deleteByPackIdAdapter.release(_stmt);
    }
  }

  @Override
  public void deleteByType(final MediaType mediaType) {
    database.assertNotSuspendingTransaction();
    final sqlite.DbStatement _stmt = deleteOldestAdapter.acquire();
    // The same converted type is bound twice, once for the outer WHERE clause and once for the
    // subquery, because the SQL has two placeholders.
    int _argIndex = 1;
    final String _tmp = converters.fromMediaType(mediaType);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 = converters.fromMediaType(mediaType);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    database.assertNotMainThread();
    database.beginTransactionInternal();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteOldestAdapter.release(_stmt);
    }
  }

  @Override
  public int countByType(final MediaType mediaType) {
    // The 1 is the number of placeholders in the query, matching the single type binding below.
    final LoadingAdapter _statement = LoadingAdapter.acquire("SELECT COUNT(*) FROM recent_vibes WHERE type = ?", 1);
    int _argIndex = 1;
    final String _tmp = converters.fromMediaType(mediaType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DbQueries.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 branch applies only if the cursor is somehow
      // empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadedPack> getDownloadedPacks(final MediaType mediaType) {
    // Rows come back newest first by lastUsedTime, the column filled from downloadedAt on insert.
    final LoadingAdapter _statement = LoadingAdapter.acquire("SELECT * FROM recent_vibes WHERE type = ? ORDER BY lastUsedTime DESC", 1);
    int _argIndex = 1;
    final String _tmp = converters.fromMediaType(mediaType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DbQueries.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop, and reused for every
      // row.
      final int _cursorIndexOfDownloadedAt = CursorColumns.indexOf(_cursor, "lastUsedTime");
      final int _cursorIndexOfId = CursorColumns.indexOf(_cursor, "id");
      final int _cursorIndexOfThumbnailUrl = CursorColumns.indexOf(_cursor, "thumbnailUrl");
      final int _cursorIndexOfType = CursorColumns.indexOf(_cursor, "type");
      final int _cursorIndexOfFormats = CursorColumns.indexOf(_cursor, "formats");
      final int _cursorIndexOfPackId = CursorColumns.indexOf(_cursor, "packId");
      final int _cursorIndexOfDownloaded = CursorColumns.indexOf(_cursor, "downloaded");
      // The list is sized from the cursor's row count. If no rows match the type, an empty list is
      // returned.
      final List<DownloadedPack> _result = new ArrayList<DownloadedPack>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpDownloadedAt;
        _tmpDownloadedAt = _cursor.getLong(_cursorIndexOfDownloadedAt);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final MediaType _tmpType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        // The nullable type and formats strings are handed to FormatConverter, which decides what
        // a NULL column becomes.
        _tmpType = converters.toMediaType(_tmp_1);
        final List<Pack2.Format> _tmpFormats;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFormats)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfFormats);
        }
        _tmpFormats = converters.fromJson(_tmp_2);
        final String _tmpPackId;
        if (_cursor.isNull(_cursorIndexOfPackId)) {
          _tmpPackId = null;
        } else {
          _tmpPackId = _cursor.getString(_cursorIndexOfPackId);
        }
        final boolean _tmpDownloaded;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDownloaded);
        _tmpDownloaded = _tmp_3 != 0;
        // The constructor takes the values in a different order from the table columns, with
        // downloadedAt last.
        _result.add(new DownloadedPack(_tmpId,_tmpThumbnailUrl,_tmpType,_tmpFormats,_tmpPackId,_tmpDownloaded,_tmpDownloadedAt));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
