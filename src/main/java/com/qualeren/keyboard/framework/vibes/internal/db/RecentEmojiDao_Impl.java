/*
 * Persists rows of the downloaded_packs table. insert writes or replaces one row, deleteById
 * removes rows matching an id, and getPacks reads the rows of one type newest first. observePacks
 * wraps that same query in a stream. Writes each run in their own transaction, and every read and
 * write turns the type to and from text through one shared converter, so a value written by insert
 * reads back through the same mapping. Insert, delete and getPacks check they are off the main
 * thread before touching the database, while observePacks runs its query on the connection's query
 * executor.
 */
package com.qualeren.keyboard.framework.vibes.internal.db;

import android.database.Cursor;

import dbutil.ColumnUtil;
import androidx.room.util.DBUtil;

import executors.ExecutorScheduler;

import flowables.FlowableCreate;
import flowables.FlowableFlatMapMaybe;
import flowables.FlowableUnsubscribeOn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import packs.FormatConverter;
import packs.PackDao;
import packs.PackEntity;

import persistence.DatabaseConnection;
import app.callbacks.EntityInsertAdapter;
import persistence.LoadingAdapter;
import persistence.RxRoom;
import app.callbacks.SharedSqlStatement;

import reactive.ResultObservable;
import reactive.Scheduler;

import schedulers.Schedulers;

import sources.MaybeFromCallable;

import sqlite.SqliteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentEmojiDao_Impl implements PackDao {
  // Connection behind every statement and transaction; observePacks also takes its query executor
  // from it.
  public final DatabaseConnection __db;

  // Writes one PackEntity per call by binding its four fields to the four placeholders in column
  // order.
  public final EntityInsertAdapter<PackEntity> __insertAdapterOfPackEntity;

  // Turns the type into the text stored in the type column and back; insert, both reads and the
  // query parameter all go through it.
  public final FormatConverter __mediaTypeConverter = new FormatConverter();

  // Reusable delete statement, taken with acquire and handed back with release after each use.
  public final SharedSqlStatement __preparedStmtOfDeleteById;

  public RecentEmojiDao_Impl(final DatabaseConnection __db) {
    this.__db = __db;
    this.__insertAdapterOfPackEntity = new EntityInsertAdapter<PackEntity>(__db) {
      @Override
      public String createSql() {
        // OR REPLACE means an insert that conflicts with an existing row on a unique key replaces
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `downloaded_packs` (`id`,`addedTime`,`type`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final sqlite.Statement statement,
          final PackEntity entity) {
        // Nullable text fields bind SQL NULL instead of a string; addedTime is a primitive long
        // and always binds a number.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.id);
        }
        statement.bindLong(2, entity.addedTime);
        // When the converter returns null for a type, the column gets NULL.
        final String _tmp = __mediaTypeConverter.typeToString(entity.type);
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (entity.name == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.name);
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSqlStatement(__db) {
      @Override
      public String createSql() {
        final String _query = "DELETE FROM downloaded_packs WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PackEntity entity) {
    __db.assertNotMainThread();
    __db.assertNotSuspendingTransaction();
    // The insert and the success mark share one transaction; if insertOne throws, endTransaction
    // in finally runs without success having been set.
    __db.beginTransaction();
    try {
      __insertAdapterOfPackEntity.insertOne(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String packId) {
    __db.assertNotMainThread();
    // The statement is acquired before the transaction and released in finally only after
    // endTransaction, so it is handed back on both success and failure.
    final sqlite.DbStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, packId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an id with no matching row changes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<PackEntity> getPacks(final MediaType type) {
    // Newest first: a row added at 200 comes before one added at 100.
    final String _sql = "SELECT * FROM downloaded_packs WHERE type = ? ORDER BY addedTime DESC";
    // One bind slot for the single type placeholder; it is released in finally after the cursor
    // closes.
    final LoadingAdapter _statement = LoadingAdapter.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __mediaTypeConverter.typeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // rather than on each row.
      final int _cursorIndexOfId = ColumnUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddedTime = ColumnUtil.getColumnIndexOrThrow(_cursor, "addedTime");
      final int _cursorIndexOfType = ColumnUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfName = ColumnUtil.getColumnIndexOrThrow(_cursor, "name");
      // Sized to the row count; no matching rows gives an empty list, not null.
      final List<PackEntity> _result = new ArrayList<PackEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PackEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpAddedTime;
        _tmpAddedTime = _cursor.getLong(_cursorIndexOfAddedTime);
        final MediaType _tmpType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        // A NULL type column reaches the converter as null, and whatever the converter returns
        // becomes the entity's type.
        _tmpType = __mediaTypeConverter.typeFromString(_tmp_1);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new PackEntity(_tmpId,_tmpAddedTime,_tmpType,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ResultObservable<List<PackEntity>> observePacks(final MediaType type) {
    // Same query and binding as getPacks, but here the statement stays bound across every run of
    // the callable below.
    final String _sql = "SELECT * FROM downloaded_packs WHERE type = ? ORDER BY addedTime DESC";
    final LoadingAdapter _statement = LoadingAdapter.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __mediaTypeConverter.typeToString(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final DatabaseConnection _db = __db;
    final String[] _tableNames = new String[] {"downloaded_packs"};
    final Callable<List<PackEntity>> _callable = new Callable<List<PackEntity>>() {
      @Override
      public List<PackEntity> call() throws Exception {
        // Can run many times over the life of the stream; each run closes its own cursor but keeps
        // the statement so the next run can reuse it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = ColumnUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddedTime = ColumnUtil.getColumnIndexOrThrow(_cursor, "addedTime");
          final int _cursorIndexOfType = ColumnUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = ColumnUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<PackEntity> _result = new ArrayList<PackEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PackEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpAddedTime;
            _tmpAddedTime = _cursor.getLong(_cursorIndexOfAddedTime);
            final MediaType _tmpType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = __mediaTypeConverter.typeFromString(_tmp_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new PackEntity(_tmpId,_tmpAddedTime,_tmpType,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    };
    final Object _nothing = RxRoom.NOTHING;
    final Executor _executor = _db.queryExecutor;
    final Scheduler _defaultScheduler = Schedulers.DEFAULT;
    // Subscribing, unsubscribing and observing all use this scheduler built on the connection's
    // query executor, so the query does not run on the caller's thread.
    final ExecutorScheduler _scheduler = new ExecutorScheduler(_executor, false);
    final MaybeFromCallable<List<PackEntity>> _maybe = new MaybeFromCallable<>(_callable);
    final androidx.room.e_2 _onSubscribe = new androidx.room.e_2(_tableNames, _db);
    final ResultObservable _subscribed = new FlowableCreate<>(_onSubscribe).subscribeOn(_scheduler);
    final ResultObservable _observed = new FlowableUnsubscribeOn<>(_subscribed, _scheduler).observeOn(_scheduler);
    final androidx.room.f_2 _mapper = new androidx.room.f_2(_maybe);
    // Each item from the upstream goes to the mapper holding the query Maybe, and the values that
    // come out form the returned stream.
    return new FlowableFlatMapMaybe<>(_observed, _mapper, false);
  }
}
