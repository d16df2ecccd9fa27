/*
 * Data access for products_keywords, where each row ties a keyword to a product uid. The writes
 * (insert, update, deleteByUids, deleteAll) each run inside one transaction on the shared
 * connection, handing row binding to the insert and update adapters and whole-table deletion to a
 * shared statement. The two lookups build SQL with one placeholder per set element, bind arguments
 * by position, then map every cursor row into a ProductEntity with the same column-by-column
 * routine. Only the writes call assertNotMainThread; every method calls
 * assertNotSuspendingTransaction before it queries or executes.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import dbutil.CursorColumns;
import dbutil.Placeholders;
import dbutil.QueryRunner;
import persistence.DatabaseConnection;
import persistence.EntityInsertAdapter;
import persistence.EntityUpdateAdapter;
import persistence.PooledQuery;
import app.callbacks.SharedSqlStatement;
import sqlitesupport.CompiledStatement;

/**
 * Keyword rows link a product uid to one keyword; the lookups join them back to products and
 * return ProductEntity rows.
 */
public final class ProductKeywordDao implements ProductSearchDao {
  /**
   * Single connection used by all queries here and by the three helpers built in the constructor.
   */
  public final DatabaseConnection __db;

  /**
   * Built once; binds each KeywordEntity into the INSERT OR REPLACE statement that insert runs.
   */
  public final EntityInsertAdapter<KeywordEntity> __insertAdapter;

  /**
   * Built once; used by update, which matches rows on rowid.
   */
  public final EntityUpdateAdapter<KeywordEntity> __updateAdapter;

  /**
   * Shared DELETE of the whole table; each deleteAll acquires it and must release it.
   */
  public final SharedSqlStatement __preparedStmtOfDeleteAll;

  /**
   * Every helper is created against the connection passed here, so their statements and the
   * transactions this DAO begins all run on one database.
   */
  public ProductKeywordDao(DatabaseConnection __db) {
    this.__db = __db;
    this.__insertAdapter = new KeywordInsertAdapter(__db);
    this.__updateAdapter = new KeywordUpdateAdapter(__db);
    this.__preparedStmtOfDeleteAll = new KeywordDeleteAllStatement(__db);
  }

  /**
   * Counts all keyword rows; a cursor with no first row yields 0 rather than an exception.
   */
  @Override
  public int count() {
    final String _sql = "SELECT COUNT() FROM products_keywords";
    // Acquired with zero bind arguments and released in the finally block together with the
    // cursor, so the pooled query can be reused.
    final PooledQuery _statement = PooledQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = QueryRunner.query(__db, _statement, false, null);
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
      _statement.release();
    }
  }

  /**
   * Inserts the whole list in one transaction; if the adapter throws, setTransactionSuccessful is
   * skipped and endTransaction still runs in finally, so the batch is not marked successful. Rows
   * with rowid 0 get new ids, other rowids replace existing rows.
   */
  @Override
  public void insert(final List<KeywordEntity> keywords) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertAdapter.insert(keywords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes rows whose uid is in the list, with one placeholder per element: for [u1, u2, u3]
   * three placeholders are bound at indexes 1, 2 and 3. A null element is bound as NULL, which
   * never equals a uid under SQL IN, so it deletes nothing.
   */
  @Override
  public void deleteByUids(final List<String> uids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM products_keywords WHERE uid IN (");
    final int _inputSize = uids.size();
    Placeholders.append(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the SQL text depends on the list size, unlike the pooled
    // statement used by deleteAll.
    final CompiledStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : uids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction starts; only the delete itself runs inside it.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction, using the shared statement built in the constructor.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final sqlite.DbStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the same finally, so the shared statement is returned
      // even if the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns products that have the given keyword, leaving out any uid in excludedProducts, ordered
   * by mocha_rank ascending and capped at limit rows.
   */
  @Override
  public List<ProductEntity> findByKeyword(final String keyword, final int limit, final Set<String> excludedProducts) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // DISTINCT collapses the duplicates the join yields when one product has several keyword rows
    // with the same keyword.
    _stringBuilder.append("SELECT DISTINCT p.* FROM products AS p JOIN products_keywords AS k ON p.uid = k.product_uid WHERE k.keyword = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND p.uid NOT IN (");
    final int _inputSize = excludedProducts.size();
    Placeholders.append(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" ORDER BY p.mocha_rank LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Arguments run keyword, then each excluded uid, then limit. With keyword "tea", excluded {a,
    // b} and limit 5 there are 4 arguments: tea at 1, a at 2, b at 3, 5 at 4.
    final int _argCount = 1 + _inputSize + 1;
    final PooledQuery _statement = PooledQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    // The set's iteration order decides which excluded uid lands on which index; they all sit in
    // one NOT IN list, so that order does not change the result.
    for (String _item : excludedProducts) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Recomputed from the sizes rather than taken from the loop counter, so it always points at
    // the last placeholder.
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = QueryRunner.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once before the loop; a missing column throws here
      // instead of reading the wrong column later.
      final int _cursorIndexOfRowid = CursorColumns.columnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfUid = CursorColumns.columnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorColumns.columnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorColumns.columnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfSector = CursorColumns.columnIndexOrThrow(_cursor, "sector");
      final int _cursorIndexOfPrice = CursorColumns.columnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfLink = CursorColumns.columnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfOfferLabel = CursorColumns.columnIndexOrThrow(_cursor, "offer_label");
      final int _cursorIndexOfMochaRank = CursorColumns.columnIndexOrThrow(_cursor, "mocha_rank");
      final int _cursorIndexOfRootDomain = CursorColumns.columnIndexOrThrow(_cursor, "root_domain");
      final int _cursorIndexOfSite = CursorColumns.columnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfThumbnail = CursorColumns.columnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfLogo = CursorColumns.columnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfKeywords = CursorColumns.columnIndexOrThrow(_cursor, "keywords");
      // Capacity is taken from the cursor's row count so the list does not grow while it is
      // filled.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductEntity _item_1;
        final int _tmpRowid;
        // rowid and mocha_rank are read as ints with no null check; every text column is checked
        // with isNull first so a NULL becomes a Java null.
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfKeywords);
        }
        final String[] _tmp_1;
        // The keywords column is one string in the table; DatabaseConverters.splitStrings turns it
        // into the array ProductEntity holds, and receives null when the column is NULL.
        _tmp_1 = DatabaseConverters.INSTANCE.splitStrings(_tmp);
        // Arguments follow the constructor's order, not the cursor's; swapping two String
        // arguments here would compile and silently mix up fields.
        _item_1 = new ProductEntity(_tmpRowid,_tmpUid,_tmpName,_tmpShortName,_tmpSector,_tmpPrice,_tmpLink,_tmpOfferLabel,_tmpMochaRank,_tmpRootDomain,_tmpSite,_tmpThumbnail,_tmpLogo,_tmp_1);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Cursor close and pooled-query release run even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies all updates in one transaction through handleMultiple; each row is matched by rowid,
   * so entities need the rowid they were stored under.
   */
  @Override
  public void update(final List<KeywordEntity> keywords) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __updateAdapter.handleMultiple(keywords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as findByKeyword, but a product must also have a products_categories row whose category
   * is in categories; that table is joined on rowid, not uid.
   */
  @Override
  public List<ProductEntity> findByKeywordAndCategories(final String keyword,
      final Set<String> categories, final int limit, final Set<String> excludedProducts) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // DISTINCT here also collapses the repeats that arise when a product matches more than one of
    // the requested categories.
    _stringBuilder.append("SELECT DISTINCT p.* FROM products AS p JOIN products_keywords AS k ON p.uid = k.product_uid JOIN products_categories AS c ON p.rowid = c.rowid WHERE k.keyword = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND c.category IN (");
    final int _inputSize = categories.size();
    Placeholders.append(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND p.uid NOT IN (");
    final int _inputSize_1 = excludedProducts.size();
    Placeholders.append(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append(" ORDER BY p.mocha_rank LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Arguments run keyword, categories, excluded uids, limit. With categories {x, y}, excluded
    // {a} and limit 10: keyword at 1, x at 2, y at 3, a at 4, 10 at 5, for 5 in all.
    final int _argCount = 1 + _inputSize + _inputSize_1 + 1;
    final PooledQuery _statement = PooledQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    for (String _item : categories) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Excluded uids start right after the category block, at 2 plus the category count, which is
    // where the category loop stopped.
    _argIndex = 2 + _inputSize;
    for (String _item_1 : excludedProducts) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // Again computed from both sizes, so limit always takes the final placeholder whatever either
    // set holds.
    _argIndex = 1 + _inputSize + _inputSize_1 + 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = QueryRunner.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowid = CursorColumns.columnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfUid = CursorColumns.columnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorColumns.columnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorColumns.columnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfSector = CursorColumns.columnIndexOrThrow(_cursor, "sector");
      final int _cursorIndexOfPrice = CursorColumns.columnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfLink = CursorColumns.columnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfOfferLabel = CursorColumns.columnIndexOrThrow(_cursor, "offer_label");
      final int _cursorIndexOfMochaRank = CursorColumns.columnIndexOrThrow(_cursor, "mocha_rank");
      final int _cursorIndexOfRootDomain = CursorColumns.columnIndexOrThrow(_cursor, "root_domain");
      final int _cursorIndexOfSite = CursorColumns.columnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfThumbnail = CursorColumns.columnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfLogo = CursorColumns.columnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfKeywords = CursorColumns.columnIndexOrThrow(_cursor, "keywords");
      // Rows are mapped exactly as in findByKeyword, one ProductEntity per cursor row in
      // mocha_rank order.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductEntity _item_2;
        final int _tmpRowid;
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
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
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfKeywords);
        }
        final String[] _tmp_1;
        // A NULL keywords column reaches splitStrings as null, as in findByKeyword.
        _tmp_1 = DatabaseConverters.INSTANCE.splitStrings(_tmp);
        _item_2 = new ProductEntity(_tmpRowid,_tmpUid,_tmpName,_tmpShortName,_tmpSector,_tmpPrice,_tmpLink,_tmpOfferLabel,_tmpMochaRank,_tmpRootDomain,_tmpSite,_tmpThumbnail,_tmpLogo,_tmp_1);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      // Cleanup matches findByKeyword: the cursor closes and the pooled query is released whether
      // or not mapping succeeded.
      _cursor.close();
      _statement.release();
    }
  }
}
