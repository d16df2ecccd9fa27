/*
 * Reads and writes product rows, and the category rows linked to them, through one shared database
 * handle. Writes go through helpers built once in the constructor: a product insert adapter, an
 * update adapter that reuses the insert adapter's bindings, a category insert adapter and a
 * delete-all statement. Each write method calls b() and then runs inside the transaction bracket
 * commented at insertProducts. Each read builds a parameterised query, runs it into a Cursor, maps
 * every row to an entity and closes the cursor in a finally block. Categories link to products by
 * rowid, which queryFilteredProducts joins on.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import app.callbacks.b0_2;
import app.callbacks.d0_2;
import app.callbacks.q_2;
import app.callbacks.y_2;
import s1.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * The helper fields are created once per instance and reused by every call that needs them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDaoImpl implements ProductDao {
  // Every adapter and statement below is built on this same handle, and every method goes through
  // it.
  public final y_2 __db;

  // Product inserter, which also supplies positions 1 to 14 of the update adapter's bindings.
  public final q_2<ProductEntity> __insertionAdapterOfProductEntity;

  // Writes category rows whose rowid ties each one to a product row.
  public final q_2<ProductCategoryEntity> __insertionAdapterOfProductCategoryEntity;

  // Holds the fixed DELETE FROM products statement that deleteAll runs.
  public final d0_2 __preparedStmtOfDeleteAll;

  // Updates existing product rows, matched by rowid. It is built in the constructor as an
  // anonymous subclass.
  public final m1.p_2<ProductEntity> __updateAdapterOfProductEntity;

  public ProductDaoImpl(y_2 __db) {
    this.__db = __db;
    // Kept in a local variable so that the anonymous update adapter below can call its binding
    // method directly.
    final ProductInsertAdapter insertAdapter = new ProductInsertAdapter(__db);
    this.__insertionAdapterOfProductEntity = insertAdapter;
    // Binds the columns as the insert does, then the rowid of the WHERE clause.
    this.__updateAdapterOfProductEntity = new m1.p_2<ProductEntity>(__db) {
      @Override
      public String b() {
        // The SET list must stay in exactly the column order of the INSERT in
        // ProductInsertAdapter, because that adapter binds positions 1 to 14. The WHERE
        // placeholder is position 15. UPDATE OR ABORT makes a constraint conflict abort the
        // statement instead of replacing rows.
        return "UPDATE OR ABORT `products` SET `rowid` = ?,`uid` = ?,`name` = ?,`short_name` = ?,`sector` = ?,`price` = ?,`link` = ?,`offer_label` = ?,`mocha_rank` = ?,`root_domain` = ?,`site` = ?,`thumbnail` = ?,`logo` = ?,`keywords` = ? WHERE `rowid` = ?";
      }

      @Override
      public void d(f_2 stmt, ProductEntity value) {
        insertAdapter.d(stmt, value);
        // This SQL has no nullif, unlike the insert, so an entity with id 0 both sets and matches
        // rowid 0 literally rather than getting a new rowid.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__insertionAdapterOfProductCategoryEntity = new ProductCategoryInsertAdapter(__db);
    this.__preparedStmtOfDeleteAll = new ProductDeleteAllStatement(__db);
  }

  @Override
  public int count() {
    // In SQLite, COUNT() with no argument counts every row, the same as COUNT(*).
    final String _sql = "SELECT COUNT() FROM products";
    // The second argument equals the number of ? placeholders in the SQL, which is zero here.
    final b0_2 _statement = b0_2.g(_sql, 0);
    __db.b();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query returns one row even for an empty table, so the 0 fallback only covers
      // a cursor that has no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Runs on every path, including when reading throws, so the cursor is never left open.
      _cursor.close();
      _statement.o();
    }
  }

  // Inserts or replaces all the given products inside one transaction and returns the adapter's
  // result list. The list is returned only after the success mark, so a failure part-way through
  // ends the transaction without that mark.
  @Override
  public List<Long> insertProducts(final List<ProductEntity> moreProducts) {
    __db.b();
    // a() and k() open the transaction, q() marks it successful, l() ends it
    __db.a();
    __db.k();
    try {
      final List<Long> _result = __insertionAdapterOfProductEntity.g(moreProducts);
      // Reached only when every insert succeeded. An exception skips this line and goes straight
      // to the finally block.
      __db.q();
      return _result;
    } finally {
      __db.l();
    }
  }

  // Deletes every product whose uid is in the list, with one bound placeholder per uid.
  @Override
  public void deleteProducts(final List<String> uids) {
    __db.b();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM products WHERE uid IN (");
    final int _inputSize = uids.size();
    // Appends one ? per uid, separated by commas: three uids give IN (?,?,?). An empty list gives
    // IN (), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text changes with the list size, so a new statement is made on each call instead of
    // being held in a field like the delete-all statement.
    final f_2 _stmt = __db.d(_sql);
    // Placeholders are numbered from 1 and filled in the list's iteration order.
    int _argIndex = 1;
    for (String _item : uids) {
      // A null uid binds NULL. Because uid IN (NULL) is never true, null entries delete nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding is done before the transaction opens; only the execution runs inside it.
    __db.a();
    __db.k();
    try {
      _stmt.executeUpdateDelete();
      __db.q();
    } finally {
      __db.l();
    }
  }

  // Removes every row of products, using the statement kept in __preparedStmtOfDeleteAll.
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
      // In the finally block, so it runs after the transaction ends even when the delete throws.
      __preparedStmtOfDeleteAll.c(_stmt);
    }
  }

  // Writes all the given category rows in one transaction. Unlike insertProducts, it returns
  // nothing.
  @Override
  public void insertCategories(final List<ProductCategoryEntity> moreCategories) {
    __db.b();
    __db.a();
    __db.k();
    try {
      __insertionAdapterOfProductCategoryEntity.e(moreCategories);
      __db.q();
    } finally {
      __db.l();
    }
  }

  @Override
  public List<ProductEntity> queryProducts(final String query, final int limit) {
    // query is bound as the whole LIKE pattern, so any % or _ wildcards must already be in it. A
    // backslash in the pattern escapes a literal % or _, since the Java literal '\\' is one
    // backslash in the SQL. DISTINCT drops duplicate rows.
    final String _sql = "SELECT DISTINCT p.* FROM products AS p WHERE p.short_name LIKE ? ESCAPE '\\' LIMIT ?";
    final b0_2 _statement = b0_2.g(_sql, 2);
    int _argIndex = 1;
    // A null query binds NULL. LIKE NULL is never true, so the result is then empty.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    // In SQLite a negative limit means no upper bound, and 0 returns no rows.
    _statement.bindLong(_argIndex, limit);
    __db.b();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop. getColumnIndexOrThrow fails if a named
      // column is absent from the result.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfSector = CursorUtil.getColumnIndexOrThrow(_cursor, "sector");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfOfferLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_label");
      final int _cursorIndexOfMochaRank = CursorUtil.getColumnIndexOrThrow(_cursor, "mocha_rank");
      final int _cursorIndexOfRootDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "root_domain");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      // getCount only sets the list's initial capacity; items are added as the loop advances.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductEntity _item;
        final int _tmpId;
        // The rowid becomes the entity id. The insert writes this value through nullif, and the
        // update matches it in its WHERE clause.
        _tmpId = _cursor.getInt(_cursorIndexOfRowid);
        final String _tmpUid;
        // Each text column is checked with isNull first, so a SQL NULL becomes a Java null rather
        // than being read as text.
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        final String _tmpSector;
        if (_cursor.isNull(_cursorIndexOfSector)) {
          _tmpSector = null;
        } else {
          _tmpSector = _cursor.getString(_cursorIndexOfSector);
        }
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        final String _tmpOfferLabel;
        if (_cursor.isNull(_cursorIndexOfOfferLabel)) {
          _tmpOfferLabel = null;
        } else {
          _tmpOfferLabel = _cursor.getString(_cursorIndexOfOfferLabel);
        }
        final int _tmpMochaRank;
        // mocha_rank is read as an int with no null check.
        _tmpMochaRank = _cursor.getInt(_cursorIndexOfMochaRank);
        final String _tmpRootDomain;
        if (_cursor.isNull(_cursorIndexOfRootDomain)) {
          _tmpRootDomain = null;
        } else {
          _tmpRootDomain = _cursor.getString(_cursorIndexOfRootDomain);
        }
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final String[] _tmpKeywords;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfKeywords);
        }
        // Keywords are stored as one string and turned back into an array by splitStrings.
        // ProductInsertAdapter writes this column with joinStrings.
        _tmpKeywords = DatabaseConverters.INSTANCE.splitStrings(_tmp);
        // The argument order follows the insert's column order, from rowid to keywords.
        _item = new ProductEntity(_tmpId,_tmpUid,_tmpName,_tmpShortName,_tmpSector,_tmpPrice,_tmpLink,_tmpOfferLabel,_tmpMochaRank,_tmpRootDomain,_tmpSite,_tmpThumbnail,_tmpLogo,_tmpKeywords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.o();
    }
  }

  // Works like queryProducts but keeps only products that have at least one linked category row
  // whose category is in the set, joined on rowid.
  @Override
  public List<ProductEntity> queryFilteredProducts(final String query,
      final Set<String> categories, final int limit) {
    final StringBuilder _sb = new StringBuilder();
    // The join yields one row per matching category, so DISTINCT collapses a product matching
    // several categories into a single row.
    _sb.append("SELECT DISTINCT p.* FROM products AS p JOIN products_categories AS c ON p.rowid = c.rowid WHERE p.short_name LIKE ");
    _sb.append("?");
    _sb.append(" ESCAPE '\\' AND c.category IN (");
    final int _inputSize = categories.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(") LIMIT ");
    _sb.append("?");
    final String _sql = _sb.toString();
    // One slot for the pattern, one per category and one for the limit. With three categories the
    // count is 5: pattern ?1, categories ?2 to ?4, limit ?5.
    final int _argCount = 1 + _inputSize + 1;
    final b0_2 _statement = b0_2.g(_sql, _argCount);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    // The set's iteration order decides which category fills which slot. IN ignores order, so any
    // order returns the same rows.
    for (String _item : categories) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Equal to the value the loop leaves behind; written out so the limit slot stays explicit.
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, limit);
    __db.b();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The row mapping below repeats queryProducts. A change to the entity's columns or
      // constructor must be made in each of the three read methods.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfSector = CursorUtil.getColumnIndexOrThrow(_cursor, "sector");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfOfferLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_label");
      final int _cursorIndexOfMochaRank = CursorUtil.getColumnIndexOrThrow(_cursor, "mocha_rank");
      final int _cursorIndexOfRootDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "root_domain");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfRowid);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        final String _tmpSector;
        if (_cursor.isNull(_cursorIndexOfSector)) {
          _tmpSector = null;
        } else {
          _tmpSector = _cursor.getString(_cursorIndexOfSector);
        }
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        final String _tmpLink;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmpLink = null;
        } else {
          _tmpLink = _cursor.getString(_cursorIndexOfLink);
        }
        final String _tmpOfferLabel;
        if (_cursor.isNull(_cursorIndexOfOfferLabel)) {
          _tmpOfferLabel = null;
        } else {
          _tmpOfferLabel = _cursor.getString(_cursorIndexOfOfferLabel);
        }
        final int _tmpMochaRank;
        _tmpMochaRank = _cursor.getInt(_cursorIndexOfMochaRank);
        final String _tmpRootDomain;
        if (_cursor.isNull(_cursorIndexOfRootDomain)) {
          _tmpRootDomain = null;
        } else {
          _tmpRootDomain = _cursor.getString(_cursorIndexOfRootDomain);
        }
        final String _tmpSite;
        if (_cursor.isNull(_cursorIndexOfSite)) {
          _tmpSite = null;
        } else {
          _tmpSite = _cursor.getString(_cursorIndexOfSite);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final String[] _tmpKeywords;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfKeywords);
        }
        _tmpKeywords = DatabaseConverters.INSTANCE.splitStrings(_tmp);
        _item = new ProductEntity(_tmpId,_tmpUid,_tmpName,_tmpShortName,_tmpSector,_tmpPrice,_tmpLink,_tmpOfferLabel,_tmpMochaRank,_tmpRootDomain,_tmpSite,_tmpThumbnail,_tmpLogo,_tmpKeywords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.o();
    }
  }

  // Applies the update adapter to every product in one transaction. Rows are matched by rowid, so
  // each entity needs the id that was read from the database.
  @Override
  public void updateProducts(final List<ProductEntity> products) {
    __db.b();
    __db.a();
    __db.k();
    try {
      __updateAdapterOfProductEntity.f(products);
      __db.q();
    } finally {
      __db.l();
    }
  }

  // Returns products whose uid is in the list and whose sector equals the given sector exactly.
  @Override
  public List<ProductEntity> queryByUids(final List<String> query, final String sector) {
    final StringBuilder _sb = new StringBuilder();
    _sb.append("SELECT * FROM products WHERE uid IN (");
    final int _inputSize = query.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(") AND sector = ?");
    // The uid slots come first, then one slot for sector. Two uids give IN (?,?) AND sector = ?,
    // with sector in slot 3.
    final b0_2 _statement = b0_2.g(_sb.toString(), _inputSize + 1);
    int _argIndex = 1;
    for (String _item : query) {
      // Uids and sector are bound with bindString only; there is no NULL branch here as in the
      // other methods.
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    _statement.bindString(_argIndex, sector);
    __db.b();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Unlike the other reads, column indexes are looked up again for every row through
        // stringOrNull. uid is read with getString and no null check.
        _result.add(new ProductEntity(
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "rowid")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "uid")),
            stringOrNull(_cursor, "name"),
            stringOrNull(_cursor, "short_name"),
            stringOrNull(_cursor, "sector"),
            stringOrNull(_cursor, "price"),
            stringOrNull(_cursor, "link"),
            stringOrNull(_cursor, "offer_label"),
            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "mocha_rank")),
            stringOrNull(_cursor, "root_domain"),
            stringOrNull(_cursor, "site"),
            stringOrNull(_cursor, "thumbnail"),
            stringOrNull(_cursor, "logo"),
            DatabaseConverters.INSTANCE.splitStrings(stringOrNull(_cursor, "keywords"))));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.o();
    }
  }

  // Finds the column by name on every call and maps SQL NULL to null. It throws through
  // getColumnIndexOrThrow if the column is missing.
  private static String stringOrNull(Cursor cursor, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }
}
