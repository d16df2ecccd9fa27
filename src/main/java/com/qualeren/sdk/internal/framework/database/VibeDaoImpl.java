/*
 * Implements VibeDao on SQLite: writes go through two insertion adapters and a fixed delete
 * statement, and reads bind a query and map the cursor rows to VibeEntity objects, category
 * strings or single numbers. Each write wraps its work in the same sequence on the shared
 * database: b, a and k before a try block, q after the work inside it, and l in finally. Each read
 * calls b, runs its statement through Room's DBUtil.query, and in finally closes the cursor and
 * calls o on the statement. Joins with vibes_categories match on rowid and use DISTINCT, so a vibe
 * with several category rows comes back once.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.callbacks.b0_2;
import app.callbacks.d0_2;
import app.callbacks.q_2;
import app.callbacks.y_2;
import s1.f_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VibeDaoImpl implements VibeDao {
  // Shared by every adapter, statement and paging source this DAO creates, so they all act on the
  // same database.
  public final y_2 database;

  // Writes VibeEntity rows with the SQL from VibeInsertionAdapter.b, and insertVibes uses it.
  public final q_2<VibeEntity> vibeInsertionAdapter;

  // Writes VibeCategory rows into vibes_categories with INSERT OR REPLACE, and updateVibes uses
  // it.
  public final q_2<VibeCategory> categoryInsertionAdapter;

  // Holds the fixed DELETE FROM vibes SQL, so deleteAll takes its statement from here instead of
  // building SQL on each call.
  public final d0_2 deleteAllStatement;

  public VibeDaoImpl(y_2 database) {
    this.database = database;
    vibeInsertionAdapter = new VibeInsertionAdapter(database);
    categoryInsertionAdapter = new CategoryInsertionAdapter(database);
    deleteAllStatement = new VibeDeleteAllStatement(database);
  }

  @Override
  public int count() {
    // In SQLite, COUNT() with no argument counts all rows, like COUNT(*).
    final String _sql = "SELECT COUNT() FROM vibes";
    final b0_2 _statement = b0_2.g(_sql, 0);
    database.b();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY yields exactly one row, so the 0 fallback applies only if
      // the cursor returns none.
      if (_cursor.moveToFirst()) {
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
  public List<Long> insertVibes(List<VibeEntity> vibes) {
    // These three calls sit outside the try, so if one of them throws, the l in finally is not
    // reached.
    database.b();
    database.a();
    database.k();
    try {
      // The list from g is returned only after q has run. If g throws, q is skipped and only l
      // runs.
      List<Long> _result = vibeInsertionAdapter.g(vibes);
      database.q();
      return _result;
    } finally {
      database.l();
    }
  }

  @Override
  public void deleteByUids(List<String> uids) {
    database.b();
    // The SQL depends on how many uids there are, so it is built on every call and passed to d,
    // unlike deleteAll's held statement. For three uids it reads DELETE FROM vibes WHERE uid IN
    // (?,?,?).
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM vibes WHERE uid IN (");
    // An empty list appends nothing and gives IN (). SQLite accepts this and it matches no row, so
    // nothing is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, uids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final f_2 _stmt = database.d(_sql);
    // Placeholders are numbered from 1 in list order. A null uid binds NULL, and uid IN (NULL) is
    // never true, so that entry deletes nothing.
    int _argIndex = 1;
    for (String _item : uids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding is done before the sequence starts, and only the delete and q run inside the try.
    database.a();
    database.k();
    try {
      _stmt.executeUpdateDelete();
      // If executeUpdateDelete throws, q is skipped and the exception propagates after l runs.
      database.q();
    } finally {
      database.l();
    }
  }

  @Override
  public void deleteAll() {
    database.b();
    // The statement comes from deleteAllStatement through a and is handed back through c in
    // finally, even when the delete throws.
    final f_2 _stmt = deleteAllStatement.a();
    database.a();
    database.k();
    try {
      _stmt.executeUpdateDelete();
      database.q();
    } finally {
      database.l();
      deleteAllStatement.c(_stmt);
    }
  }

  @Override
  public long countByType(String category) {
    // Returns the largest created_at among the vibes joined to a vibes_categories row that has
    // this category.
    final String _sql = "SELECT MAX(created_at) FROM vibes AS v JOIN vibes_categories AS c ON v.rowid = c.rowid WHERE c.category = ?";
    final b0_2 _statement = b0_2.g(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, category);
    database.b();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final long _result;
      // With no match, MAX gives NULL in its single row. getLong on NULL is left to the Cursor
      // implementation, and Android's SQLite cursor returns 0, the same as the fallback.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.o();
    }
  }

  @Override
  public void updateVibes(List<VibeCategory> vibeWithCategory) {
    database.b();
    database.a();
    database.k();
    try {
      // Each VibeCategory is written inside the same sequence. Because the SQL uses OR REPLACE, a
      // row that clashes with an existing key or unique value replaces that row instead of
      // failing.
      categoryInsertionAdapter.e(vibeWithCategory);
      database.q();
    } finally {
      database.l();
    }
  }

  @Override
  public String[] findIconsByUid(String type) {
    // Returns each distinct category linked to any vibe of the given type. The link is by rowid,
    // so a category row whose rowid matches no vibe is left out.
    final String _sql = "SELECT DISTINCT category FROM vibes_categories as c JOIN vibes AS v ON v.rowid = c.rowid WHERE v.type = ?";
    final b0_2 _statement = b0_2.g(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    database.b();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // getCount sizes the array to the row count, so no slot is left empty after the loop. A NULL
      // category fills its slot with null.
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      // moveToNext from the initial position before the first row visits each row once, so _index
      // ends equal to getCount.
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.o();
    }
  }

  @Override
  public VibeEntity[] findVibesByUid(String type) {
    // DISTINCT compares whole rows, so only fully identical rows collapse. The result must include
    // every column looked up below.
    final String _sql = "SELECT DISTINCT * FROM vibes WHERE type = ?";
    final b0_2 _statement = b0_2.g(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    database.b();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, so SELECT *
      // has to return rowid as a real column of vibes.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfMochaRank = CursorUtil.getColumnIndexOrThrow(_cursor, "mocha_rank");
      final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
      final int _cursorIndexOfCreatives = CursorUtil.getColumnIndexOrThrow(_cursor, "creatives");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      // The array is sized before the loop, so no match returns a zero-length array, not null.
      final VibeEntity[] _result = new VibeEntity[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final int _tmpRowid;
        // rowid, created_at and mocha_rank are read with no null check, and on Android's SQLite
        // cursor a NULL in them reads as 0.
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final int _tmpMochaRank;
        _tmpMochaRank = _cursor.getInt(_cursorIndexOfMochaRank);
        final Boolean _tmpFeatured;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFeatured)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        }
        // The stored integer becomes a three-state Boolean: NULL gives null, 0 gives false, and
        // any other value, such as 2, gives true.
        _tmpFeatured = _tmp == null ? null : _tmp != 0;
        final String _tmpCreatives;
        if (_cursor.isNull(_cursorIndexOfCreatives)) {
          _tmpCreatives = null;
        } else {
          _tmpCreatives = _cursor.getString(_cursorIndexOfCreatives);
        }
        final String _tmpKeywords;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmpKeywords = null;
        } else {
          _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        }
        // The constructor arguments follow the same column order that VibeInsertionAdapter binds.
        _result[_index] = new VibeEntity(_tmpRowid,_tmpUid,_tmpType,_tmpCreatedAt,_tmpName,_tmpThumbnail,_tmpMochaRank,_tmpFeatured,_tmpCreatives,_tmpKeywords);
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.o();
    }
  }

  @Override
  public List<VibeEntity> searchVibes(String query, List<String> contentTypes,
      Set<String> categories, int limit) {
    // Returns vibes whose name matches the LIKE pattern, whose type is one of contentTypes and
    // which have at least one category in categories, capped at limit rows.
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT DISTINCT v.* FROM vibes AS v");
    _stringBuilder.append(" JOIN vibes_categories AS c ON v.rowid = c.rowid");
    _stringBuilder.append(" WHERE v.name LIKE ");
    _stringBuilder.append("?");
    // In Java '\\' is a single backslash, so SQL sees ESCAPE '\'. The query is used exactly as
    // given: a literal % or _ needs a backslash before it, and matching part of a name needs the
    // caller's own wildcards, for example %sun%.
    _stringBuilder.append(" ESCAPE '\\' AND c.category IN (");
    // An empty set produces IN (), which SQLite treats as false, so the whole query returns no
    // rows.
    final int _inputSize = categories.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND v.type IN (");
    final int _inputSize_1 = contentTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // The limit is bound as a parameter, not written into the SQL text.
    _stringBuilder.append(") LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // There is one slot for the pattern, one per category, one per content type and one for the
    // limit. With 2 categories and 3 types that is 7 slots: 1 is the pattern, 2-3 are the
    // categories, 4-6 are the types and 7 is the limit.
    final int _argCount = 1 + _inputSize + _inputSize_1 + 1;
    final b0_2 _statement = b0_2.g(_sql, _argCount);
    int _argIndex = 1;
    // A null query binds NULL, and name LIKE NULL is never true, so nothing matches.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    // The set's iteration order decides which category gets which slot. IN ignores order, so the
    // rows are the same either way.
    for (String _item : categories) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Sets the index explicitly to the first type slot, which is where the category loop stopped.
    _argIndex = 2 + _inputSize;
    for (String _item_1 : contentTypes) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1;
    // SQLite treats a negative LIMIT as no limit and a LIMIT of 0 as no rows.
    _statement.bindLong(_argIndex, limit);
    database.b();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfMochaRank = CursorUtil.getColumnIndexOrThrow(_cursor, "mocha_rank");
      final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
      final int _cursorIndexOfCreatives = CursorUtil.getColumnIndexOrThrow(_cursor, "creatives");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      // Rows keep the order SQLite returns them in. The SQL has no ORDER BY, so that order is not
      // fixed.
      final List<VibeEntity> _result = new ArrayList<VibeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VibeEntity _item_2;
        final int _tmpRowid;
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final int _tmpMochaRank;
        _tmpMochaRank = _cursor.getInt(_cursorIndexOfMochaRank);
        final Boolean _tmpFeatured;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFeatured)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        }
        _tmpFeatured = _tmp == null ? null : _tmp != 0;
        final String _tmpCreatives;
        if (_cursor.isNull(_cursorIndexOfCreatives)) {
          _tmpCreatives = null;
        } else {
          _tmpCreatives = _cursor.getString(_cursorIndexOfCreatives);
        }
        final String _tmpKeywords;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmpKeywords = null;
        } else {
          _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        }
        _item_2 = new VibeEntity(_tmpRowid,_tmpUid,_tmpType,_tmpCreatedAt,_tmpName,_tmpThumbnail,_tmpMochaRank,_tmpFeatured,_tmpCreatives,_tmpKeywords);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.o();
    }
  }

  @Override
  public VibeEntity[] findVibesPage(int limit, String category, String type) {
    // Sorts by name in descending order and cuts the result to limit rows. DISTINCT drops repeats
    // when a vibe has more than one vibes_categories row with this category.
    final String _sql = "SELECT DISTINCT v.* FROM vibes AS v JOIN vibes_categories AS c ON v.rowid = c.rowid WHERE c.category = ? AND v.type = ? ORDER BY name DESC LIMIT ?";
    final b0_2 _statement = b0_2.g(_sql, 3);
    // There are exactly three slots: category, then type, then limit.
    int _argIndex = 1;
    _statement.bindString(_argIndex, category);
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
    _argIndex = 3;
    // A negative limit returns every match, and 0 returns none.
    _statement.bindLong(_argIndex, limit);
    database.b();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfMochaRank = CursorUtil.getColumnIndexOrThrow(_cursor, "mocha_rank");
      final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
      final int _cursorIndexOfCreatives = CursorUtil.getColumnIndexOrThrow(_cursor, "creatives");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final VibeEntity[] _result = new VibeEntity[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final int _tmpRowid;
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final int _tmpMochaRank;
        _tmpMochaRank = _cursor.getInt(_cursorIndexOfMochaRank);
        final Boolean _tmpFeatured;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFeatured)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        }
        _tmpFeatured = _tmp == null ? null : _tmp != 0;
        final String _tmpCreatives;
        if (_cursor.isNull(_cursorIndexOfCreatives)) {
          _tmpCreatives = null;
        } else {
          _tmpCreatives = _cursor.getString(_cursorIndexOfCreatives);
        }
        final String _tmpKeywords;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmpKeywords = null;
        } else {
          _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        }
        _result[_index] = new VibeEntity(_tmpRowid,_tmpUid,_tmpType,_tmpCreatedAt,_tmpName,_tmpThumbnail,_tmpMochaRank,_tmpFeatured,_tmpCreatives,_tmpKeywords);
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.o();
    }
  }

  @Override
  public long getRowIdByUid(String category) {
    // Returns the smallest created_at among vibes linked to this category. As with the MAX query
    // above, no match yields a NULL that getLong reads as the cursor implementation decides.
    final String _sql = "SELECT MIN(created_at) FROM vibes AS v JOIN vibes_categories AS c ON v.rowid = c.rowid WHERE c.category = ?";
    final b0_2 _statement = b0_2.g(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, category);
    database.b();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.o();
    }
  }

  @Override
  public List<VibeEntity> searchVibesByTerms(String query, List<String> contentTypes, int limit) {
    // Uses the same name and type filter as searchVibes but without the join, so vibes that have
    // no vibes_categories row can still match.
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT DISTINCT v.* FROM vibes AS v");
    _stringBuilder.append(" WHERE v.name LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ESCAPE '\\' AND v.type IN (");
    final int _inputSize = contentTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // With 2 content types the slots are 1 for the pattern, 2-3 for the types and 4 for the limit,
    // so the count is 4.
    final int _argCount = 1 + _inputSize + 1;
    final b0_2 _statement = b0_2.g(_sql, _argCount);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    // A null entry binds NULL, which equals no type, so it adds no matches.
    for (String _item : contentTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    database.b();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfMochaRank = CursorUtil.getColumnIndexOrThrow(_cursor, "mocha_rank");
      final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
      final int _cursorIndexOfCreatives = CursorUtil.getColumnIndexOrThrow(_cursor, "creatives");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      // No match returns an empty list, not null.
      final List<VibeEntity> _result = new ArrayList<VibeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VibeEntity _item_1;
        final int _tmpRowid;
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final int _tmpMochaRank;
        _tmpMochaRank = _cursor.getInt(_cursorIndexOfMochaRank);
        final Boolean _tmpFeatured;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFeatured)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        }
        _tmpFeatured = _tmp == null ? null : _tmp != 0;
        final String _tmpCreatives;
        if (_cursor.isNull(_cursorIndexOfCreatives)) {
          _tmpCreatives = null;
        } else {
          _tmpCreatives = _cursor.getString(_cursorIndexOfCreatives);
        }
        final String _tmpKeywords;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmpKeywords = null;
        } else {
          _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        }
        _item_1 = new VibeEntity(_tmpRowid,_tmpUid,_tmpType,_tmpCreatedAt,_tmpName,_tmpThumbnail,_tmpMochaRank,_tmpFeatured,_tmpCreatives,_tmpKeywords);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.o();
    }
  }

  @Override
  public j1.f_2.b_2<Integer, VibeEntity> pageVibesByQuery(String type) {
    // The statement is bound once here, and every source the returned factory makes reuses it, so
    // querying a different type means calling this method again.
    final String _sql = "SELECT DISTINCT * FROM vibes WHERE type = ?";
    final b0_2 _statement = b0_2.g(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    return new j1.f_2.b_2<Integer, VibeEntity>() {
      @Override
      public j1.f_2 a() {
        // A new ContentItemQuery is built on each call to a, and all of them use the one
        // _statement captured above.
        return new ContentItemQuery (database, _statement, false, true, "vibes");
      }
    };
  }

  @Override
  public j1.f_2.b_2<Integer, VibeEntity> pageVibesByQueryAndType(String category,
      String type) {
    // Unlike findVibesPage, this SQL binds no LIMIT, so it has two slots: category, then type.
    final String _sql = "SELECT DISTINCT v.* FROM vibes AS v JOIN vibes_categories AS c ON v.rowid = c.rowid WHERE c.category = ? AND v.type = ? ORDER BY name DESC";
    final b0_2 _statement = b0_2.g(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, category);
    _argIndex = 2;
    _statement.bindString(_argIndex, type);
    return new j1.f_2.b_2<Integer, VibeEntity>() {
      @Override
      public j1.f_2 a() {
        // Both tables this SQL reads are passed here, whereas pageVibesByQuery passes only vibes.
        return new VibeJoinPagingSource (database, _statement, false, true, "vibes", "vibes_categories");
      }
    };
  }
}
