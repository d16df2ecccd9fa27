/*
 * Maps Pack2 rows to and from the downloaded_vibes table. insertFormats writes a whole list in one
 * transaction, deleteByPackId removes every row of one pack, and getFormats reads rows filtered by
 * media type and pack id. Media types pass through FormatConverter as strings, and the formats
 * list passes as JSON, in both directions, so the converter's write and read forms must match.
 * Writes check thread and transaction state before running inside a transaction, and statements
 * and cursors are released in finally blocks.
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

public final class VibeDao_Impl implements FormatDao {
  public final DatabaseConnection database;

  public final FormatConverter converters = new FormatConverter();

  public final EntityInsertAdapter<Pack2> __insertionAdapterOfFormat;

  public final SharedSqlStatement deleteAdapter;

  public VibeDao_Impl(@NonNull final DatabaseConnection __db) {
    this.database = __db;
    this.__insertionAdapterOfFormat = new EntityInsertAdapter<Pack2>(__db) {
      @Override
      @NonNull
      public String createSql() {
        // Bindings fill the six columns in the order listed here, with null strings bound as SQL
        // NULL. A row conflicting on a key or unique constraint replaces the stored one.
        return "INSERT OR REPLACE INTO `downloaded_vibes` (`id`,`thumbnailUrl`,`type`,`formats`,`packId`,`downloaded`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final sqlite.Statement statement,
          final Pack2 entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.thumbnailUrl == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.thumbnailUrl);
        }
        final String _tmp = converters.fromMediaType(entity.type);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // formats is always serialized with toJson and bound as a string. getFormats parses it
        // back with fromJson.
        statement.bindString(4, converters.toJson(entity.formats));
        if (entity.title == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.title);
        }
        // Stored as 1 or 0 in the downloaded column; getFormats maps any nonzero value back to
        // true.
        final int _tmp_1 = entity.isPremium ? 1 : 0;
        statement.bindLong(6, _tmp_1);
      }
    };
    this.deleteAdapter = new SharedSqlStatement(__db) {
      @Override
      @NonNull
      public String createSql() {
        // Unlike the oldest-row deletes elsewhere, this removes every row whose packId matches.
        return "DELETE FROM downloaded_vibes WHERE packId = ?";
      }
    };
  }

  @Override
  public void insertFormats(final List<? extends Pack2> formats) {
    database.assertNotSuspendingTransaction();
    database.assertNotMainThread();
    database.beginTransactionInternal();
    try {
      // The whole list is inserted inside one transaction, so if any row fails, endTransaction
      // rolls back all of them. An empty list commits nothing.
      __insertionAdapterOfFormat.insertAll(formats);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByPackId(final String packId) {
    database.assertNotSuspendingTransaction();
    final sqlite.DbStatement _stmt = deleteAdapter.acquire();
    // The pack id is bound before the transaction opens. The statement is released after
    // endTransaction in the finally block.
    _stmt.bindString(1, packId);
    database.assertNotMainThread();
    database.beginTransactionInternal();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAdapter.release(_stmt);
    }
  }

  @Override
  public List<Pack2> getFormats(final String packId, final MediaType mediaType) {
    // The 2 matches the two placeholders, type first and packId second. Results are ordered by id,
    // descending.
    final LoadingAdapter _statement = LoadingAdapter.acquire("SELECT * FROM downloaded_vibes WHERE type = ? AND packId = ? ORDER BY id DESC", 2);
    int _argIndex = 1;
    final String _tmp = converters.fromMediaType(mediaType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null packId is bound as SQL NULL. Because "packId = NULL" is never true in SQL, the query
    // then returns an empty list. A null converted type behaves the same way.
    if (packId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DbQueries.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorColumns.indexOf(_cursor, "id");
      final int _cursorIndexOfThumbnailUrl = CursorColumns.indexOf(_cursor, "thumbnailUrl");
      final int _cursorIndexOfType = CursorColumns.indexOf(_cursor, "type");
      final int _cursorIndexOfFormats = CursorColumns.indexOf(_cursor, "formats");
      final int _cursorIndexOfPackId = CursorColumns.indexOf(_cursor, "packId");
      final int _cursorIndexOfDownloaded = CursorColumns.indexOf(_cursor, "downloaded");
      final List<Pack2> _result = new ArrayList<Pack2>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        _tmpType = converters.toMediaType(_tmp_1);
        final List<Pack2.Format> _tmpFormats;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFormats)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfFormats);
        }
        // A NULL formats column is passed to fromJson as null, and the converter decides the
        // resulting list.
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
        // Pack2 is built from the same six values, read from the columns looked up by name above.
        _result.add(new Pack2(_tmpId,_tmpThumbnailUrl,_tmpType,_tmpFormats,_tmpPackId,_tmpDownloaded));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
