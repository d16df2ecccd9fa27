/*
 * Stores and searches suggestion rows, and the category rows linked to them, through one shared
 * database handle, in the same pattern as ProductDaoImpl. Each write calls b() and then runs
 * inside the transaction bracket commented at insertSuggestions, using adapters and a delete-all
 * statement built once in the constructor. Each search matches uid against a LIKE pattern supplied
 * by the caller, orders by uid and returns an array sized from the cursor. searchSuggestions also
 * filters by category through a join on rowid.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import app.callbacks.b0_2;
import app.callbacks.d0_2;
import app.callbacks.q_2;
import app.callbacks.y_2;
import s1.f_2;

import java.util.List;
import java.util.Set;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SuggestionDaoImpl implements SuggestionDao {
  // The adapters and the statement below are all built on this same handle.
  public final y_2 __db;

  public final q_2<SuggestionEntity> __insertionAdapterOfSuggestionEntity;

  public final q_2<SuggestionCategoryEntity> __insertionAdapterOfSuggestionCategoryEntity;

  public final d0_2 __preparedStmtOfDeleteAll;

  public SuggestionDaoImpl(y_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuggestionEntity = new SuggestionInsertAdapter(__db);
    this.__insertionAdapterOfSuggestionCategoryEntity = new SuggestionCategoryInsertAdapter(__db);
    this.__preparedStmtOfDeleteAll = new SuggestionDeleteAllStatement(__db);
  }

  @Override
  public int count() {
    // COUNT(1) counts every row, and the aggregate returns one row even for an empty table.
    final String _sql = "SELECT COUNT(1) FROM suggestions";
    final b0_2 _statement = b0_2.g(_sql, 0);
    __db.b();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.o();
    }
  }

  @Override
  public List<Long> insertSuggestions(final List<SuggestionEntity> moreSuggestions) {
    __db.b();
    // a() and k() open the transaction, q() marks it successful, l() ends it
    __db.a();
    __db.k();
    try {
      final List<Long> _result = __insertionAdapterOfSuggestionEntity.g(moreSuggestions);
      __db.q();
      return _result;
    } finally {
      __db.l();
    }
  }

  // Deletes every suggestion whose uid is in the list. A null uid binds NULL and matches nothing,
  // and an empty list gives IN (), which matches no row.
  @Override
  public void deleteByUids(final List<String> uids) {
    __db.b();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM suggestions WHERE uid IN (");
    final int _inputSize = uids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL changes with the list size, so the statement is made on each call and bound before
    // the transaction opens.
    final f_2 _stmt = __db.d(_sql);
    int _argIndex = 1;
    for (String _item : uids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.a();
    __db.k();
    try {
      _stmt.executeUpdateDelete();
      __db.q();
    } finally {
      __db.l();
    }
  }

  @Override
  public void deleteAll() {
    __db.b();
    final f_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.a();
    __db.k();
    try {
      _stmt.executeUpdateDelete();
      __db.q();
    } finally {
      __db.l();
      // In the finally block, so it runs even when the delete throws.
      __preparedStmtOfDeleteAll.c(_stmt);
    }
  }

  // Returns suggestions that belong to at least one of the given categories and whose uid matches
  // the pattern, sorted by uid and capped at limit.
  @Override
  public SuggestionEntity[] searchSuggestions(final String query, final int limit,
      final Set<String> categories) {
    final StringBuilder _sb = new StringBuilder();
    // Here the category slots come first, unlike queryFilteredProducts, where the pattern takes
    // slot 1. With two categories they fill ?1 and ?2, the pattern ?3 and the limit ?4.
    _sb.append("SELECT DISTINCT s.rowid, uid, value FROM suggestions AS s JOIN suggestions_categories AS c ON s.rowid = c.rowid WHERE c.category IN (");
    final int _inputSize = categories.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(") AND uid LIKE ");
    _sb.append("?");
    _sb.append(" ESCAPE '\\' ORDER BY uid ASC LIMIT ");
    _sb.append("?");
    final String _sql = _sb.toString();
    final int _argCount = 1 + _inputSize + 1;
    final b0_2 _statement = b0_2.g(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : categories) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The pattern slot comes right after the last category slot.
    _argIndex = 1 + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, limit);
    __db.b();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // The array length is the cursor's row count, and _index fills it in row order, so the array
      // follows the ORDER BY uid sequence.
      final SuggestionEntity[] _result = new SuggestionEntity[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final int _tmpRowid;
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpValue;
        // value is read as an int with no null check.
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        final SuggestionEntity _item = new SuggestionEntity(_tmpRowid, _tmpUid, _tmpValue);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.o();
    }
  }

  // Writes all the given suggestion category rows in one transaction and returns nothing.
  @Override
  public void insertCategories(final List<SuggestionCategoryEntity> moreCategories) {
    __db.b();
    __db.a();
    __db.k();
    try {
      __insertionAdapterOfSuggestionCategoryEntity.e(moreCategories);
      __db.q();
    } finally {
      __db.l();
    }
  }

  // Same pattern match, ordering and limit as searchSuggestions, but without the category join. In
  // SQLite a negative limit means no cap.
  @Override
  public SuggestionEntity[] findSuggestionsPage(final String query, final int limit) {
    // query is the whole LIKE pattern. A null query binds NULL and returns no rows.
    final String _sql = "SELECT * FROM suggestions WHERE uid LIKE ? ESCAPE '\\' ORDER BY uid ASC LIMIT ?";
    final b0_2 _statement = b0_2.g(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.b();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final SuggestionEntity[] _result = new SuggestionEntity[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final int _tmpRowid;
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        final SuggestionEntity _item = new SuggestionEntity(_tmpRowid, _tmpUid, _tmpValue);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.o();
    }
  }
}
