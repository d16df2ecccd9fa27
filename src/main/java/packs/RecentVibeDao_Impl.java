/*
 * Reads and writes PackSummary rows in the recent_emojis table. add inserts or replaces one row in
 * a transaction. clear deletes the oldest entries by last_used_time. get returns all rows newest
 * first, and getCount returns the row total. Write methods check thread and transaction state and
 * run their statement inside a transaction. The shared delete statement and the read statements
 * are released in finally blocks once the work starts.
 */
package packs;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.DatabaseConnection;
import app.callbacks.EntityInsertAdapter;
import app.callbacks.LoadingAdapter;
import app.callbacks.SharedSqlStatement;
import dbutil.CursorColumns;
import dbutil.DbQueries;
import sqlite.SqlStatement;

public final class RecentVibeDao_Impl implements PackCollection {
  public final DatabaseConnection database;

  public final EntityInsertAdapter<PackSummary> __insertionAdapterOfRecentEmoji;

  public final SharedSqlStatement deleteAdapter;

  public RecentVibeDao_Impl(@NonNull final DatabaseConnection __db) {
    this.database = __db;
    this.__insertionAdapterOfRecentEmoji = new EntityInsertAdapter<PackSummary>(__db) {
      @Override
      @NonNull
      public String createSql() {
        // INSERT OR REPLACE means a row conflicting on a primary key or unique constraint replaces
        // the stored one, so re-adding an entry with a new time updates it instead of failing.
        return "INSERT OR REPLACE INTO `recent_emojis` (`id`,`label`,`last_used_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final sqlite.Statement statement,
          final PackSummary entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        if (entity.label == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.label);
        }
        // addedTime fills last_used_time, the column that both the delete and the ordered read
        // use.
        statement.bindLong(3, entity.addedTime);
      }
    };
    this.deleteAdapter = new SharedSqlStatement(__db) {
      @Override
      @NonNull
      public String createSql() {
        // Deletes only the rows holding the smallest last_used_time. With times 10, 40 and 10,
        // both rows at 10 are removed and the 40 row stays. On an empty table, the subquery yields
        // NULL and nothing is deleted.
        return "DELETE FROM recent_emojis WHERE last_used_time = (SELECT MIN(last_used_time) FROM recent_emojis)";
      }
    };
  }

  @Override
  public void add(final PackSummary emoji) {
    database.assertNotSuspendingTransaction();
    database.assertNotMainThread();
    database.beginTransactionInternal();
    try {
      __insertionAdapterOfRecentEmoji.insertOne(emoji);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // The shared statement has no parameters, so it runs as acquired and is released after
    // endTransaction in finally.
    final sqlite.DbStatement _stmt = deleteAdapter.acquire();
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
  public List<PackSummary> get() {
    // The 0 is the placeholder count. The query has no filter, so every row is returned, ordered
    // newest first.
    final LoadingAdapter _statement = LoadingAdapter.acquire("SELECT * FROM recent_emojis ORDER BY last_used_time DESC", 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DbQueries.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorColumns.indexOf(_cursor, "id");
      final int _cursorIndexOfLabel = CursorColumns.indexOf(_cursor, "label");
      final int _cursorIndexOfAddedTime = CursorColumns.indexOf(_cursor, "last_used_time");
      final List<PackSummary> _result = new ArrayList<PackSummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final long _tmpAddedTime;
        _tmpAddedTime = _cursor.getLong(_cursorIndexOfAddedTime);
        _result.add(new PackSummary(_tmpId,_tmpLabel,_tmpAddedTime));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final LoadingAdapter _statement = LoadingAdapter.acquire("SELECT COUNT(*) FROM recent_emojis", 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DbQueries.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row, so an empty table gives 0 through getInt, not through the else
      // branch.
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
}
