/*
 * Manages the brands_keywords table and answers keyword searches over brands. Each write runs in
 * its own transaction, so a failure partway through a list insert, update or delete leaves none of
 * that call's changes. Inserts and updates go through adapters built once in the constructor, and
 * deleteAll reuses one shared prepared statement. The two search methods build their SQL at call
 * time, because the number of IN-list placeholders depends on the sizes of the sets passed in.
 * They bind arguments in the same order the placeholders appear and map each brands row to a
 * BrandEntity, turning four list-like text columns into arrays and an integer flag into a nullable
 * Boolean.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class BrandKeywordDao_Impl implements BrandSearchDao {
   /**
    * Shared by every method for transactions, query execution and compiling statements, and passed
    * to each adapter built below.
    */
   public final RoomDatabase __db;
   /**
    * Uses INSERT OR REPLACE, so an entity whose id matches a stored rowid replaces that row.
    */
   public final EntityInsertionAdapter<BrandKeywordEntity> __insertionAdapterOfBrandKeywordEntity;
   /**
    * Rewrites all four columns of the row whose rowid equals the entity's id.
    */
   public final EntityDeletionOrUpdateAdapter<BrandKeywordEntity> __updateAdapterOfBrandKeywordEntity;
   /**
    * A single compiled DELETE reused across calls; acquire hands it out, and release must return
    * it before it can be handed out again.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteAllBrandKeywords;

   public BrandKeywordDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfBrandKeywordEntity = new BrandKeywordInsertionAdapter(__db);
      this.__updateAdapterOfBrandKeywordEntity = new BrandKeywordUpdateAdapter(__db);
      this.__preparedStmtOfDeleteAllBrandKeywords = new BrandKeywordDeleteAllQuery(__db);
   }

   /**
    * Returns the total number of rows in brands_keywords.
    */
   @Override
   public int count() {
      final String _sql = "SELECT COUNT() FROM brands_keywords";
      // Asks for zero bind arguments, because the SQL has no placeholders.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
      try {
         final int _result;
         // Falls back to 0 if the cursor has no first row.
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

   /**
    * Inserts the whole list inside one transaction, so if any element fails none of the list's
    * rows are kept.
    */
   @Override
   public void insertKeywords(final List<BrandKeywordEntity> brandKeywords) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         // Runs the adapter's statement once for each element, in list order, so a later element
         // with the same id replaces an earlier one.
         this.__insertionAdapterOfBrandKeywordEntity.insert(brandKeywords);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * Deletes every keyword row whose uid appears in the list, using one statement whose
    * placeholder count equals the list size: three uids give IN (?,?,?) with arguments 1 to 3. An
    * empty list gives IN (), which SQLite treats as matching nothing, so no row is deleted. A null
    * element is bound as SQL NULL and matches no row.
    */
   @Override
   public void deleteByUids(final List<String> uids) {
      this.__db.assertNotSuspendingTransaction();
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("DELETE FROM brands_keywords WHERE uid IN (");
      final int _inputSize = uids.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      // Compiled afresh on every call instead of being taken from a shared pool, because the SQL
      // text changes with the list size.
      final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
      int _argIndex = 1;
      for (String _item : uids) {
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindString(_argIndex, _item);
         }
         _argIndex++;
      }
      // The statement is compiled and bound before the transaction starts; only the execution and
      // the commit happen inside it.
      this.__db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * Deletes every row of brands_keywords inside a transaction, so a failure leaves the table as
    * it was.
    */
   @Override
   public void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllBrandKeywords.acquire();
      this.__db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         // Returns the shared statement after the transaction ends, including when the delete
         // throws, so the next call can acquire it again.
         this.__preparedStmtOfDeleteAllBrandKeywords.release(_stmt);
      }
   }

   /**
    * Returns brands that have a keyword row equal to keyword, skips any brand whose uid is in
    * excludeUids, sorts by ascending mocha_rank and keeps at most limit rows. DISTINCT lists a
    * brand once even when several of its keyword rows match. A null keyword is bound as NULL, and
    * k.keyword = NULL is never true, so the result is then empty. An empty excludeUids gives NOT
    * IN (), which excludes nothing.
    */
   @Override
   public List<BrandEntity> searchBrands(final String keyword, final int limit,
         final Set<String> excludeUids) {
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT DISTINCT b.* FROM brands AS b JOIN brands_keywords AS k ON b.uid = k.brand_uid WHERE k.keyword = ");
      _stringBuilder.append("?");
      _stringBuilder.append(" AND b.uid NOT IN (");
      final int _inputSize = excludeUids.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(") ORDER BY b.mocha_rank LIMIT ");
      _stringBuilder.append("?");
      final String _sql = _stringBuilder.toString();
      // One slot for keyword, one for each excluded uid and one for limit: two excluded uids give
      // 1 + 2 + 1 = 4, with the uids at indexes 2 and 3 and limit at index 4.
      final int _argCount = 1 + _inputSize + 1;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      if (keyword == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, keyword);
      }
      _argIndex = 2;
      // The set's iteration order decides which uid goes to which placeholder; any order gives the
      // same result, because NOT IN does not depend on position.
      for (String _item : excludeUids) {
         if (_item == null) {
            _statement.bindNull(_argIndex);
         } else {
            _statement.bindString(_argIndex, _item);
         }
         _argIndex++;
      }
      // Recomputed from the set size, which equals the value the loop left in _argIndex.
      _argIndex = 1 + _inputSize + 1;
      // Bound as a number. In SQLite a negative LIMIT means there is no upper bound.
      _statement.bindLong(_argIndex, limit);
      this.__db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
      try {
         // Column positions are looked up once for each query, and each lookup throws if the
         // selected brands columns lack that name.
         final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
         final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
         final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
         final int _cursorIndexOfOfferLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_label");
         final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         final int _cursorIndexOfMochaRank = CursorUtil.getColumnIndexOrThrow(_cursor, "mocha_rank");
         final int _cursorIndexOfRootDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "root_domain");
         final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
         final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
         final int _cursorIndexOfIcons = CursorUtil.getColumnIndexOrThrow(_cursor, "icons");
         final int _cursorIndexOfSearchTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "search_terms");
         final int _cursorIndexOfHashtags = CursorUtil.getColumnIndexOrThrow(_cursor, "hashtags");
         final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
         final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "search_url");
         final int _cursorIndexOfRecommendable = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendable");
         final List<BrandEntity> _result = new ArrayList<BrandEntity>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final BrandEntity _item_1;
            final int _tmpRowid;
            // rowid and mocha_rank are read as plain ints; each text column goes through an isNull
            // check so that a NULL cell gives null on the entity.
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
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
               _tmpTitle = null;
            } else {
               _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpShort_name;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
               _tmpShort_name = null;
            } else {
               _tmpShort_name = _cursor.getString(_cursorIndexOfShortName);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
               _tmpLink = null;
            } else {
               _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpOffer_label;
            if (_cursor.isNull(_cursorIndexOfOfferLabel)) {
               _tmpOffer_label = null;
            } else {
               _tmpOffer_label = _cursor.getString(_cursorIndexOfOfferLabel);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
               _tmpDescription = null;
            } else {
               _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpMocha_rank;
            _tmpMocha_rank = _cursor.getInt(_cursorIndexOfMochaRank);
            final String _tmpRoot_domain;
            if (_cursor.isNull(_cursorIndexOfRootDomain)) {
               _tmpRoot_domain = null;
            } else {
               _tmpRoot_domain = _cursor.getString(_cursorIndexOfRootDomain);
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
            final String[] _tmpIcons;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIcons)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfIcons);
            }
            // Passes the raw text, or null for a NULL cell, to
            // DatabaseConverters.INSTANCE.splitStrings, whose array is stored on the entity;
            // search_terms, hashtags and keywords are handled the same way.
            _tmpIcons = DatabaseConverters.INSTANCE.splitStrings(_tmp);
            final String[] _tmpSearch_terms;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSearchTerms)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getString(_cursorIndexOfSearchTerms);
            }
            _tmpSearch_terms = DatabaseConverters.INSTANCE.splitStrings(_tmp_1);
            final String[] _tmpHashtags;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHashtags)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfHashtags);
            }
            _tmpHashtags = DatabaseConverters.INSTANCE.splitStrings(_tmp_2);
            final String[] _tmpKeywords;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfKeywords)) {
               _tmp_3 = null;
            } else {
               _tmp_3 = _cursor.getString(_cursorIndexOfKeywords);
            }
            _tmpKeywords = DatabaseConverters.INSTANCE.splitStrings(_tmp_3);
            final String _tmpSearch_url;
            if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
               _tmpSearch_url = null;
            } else {
               _tmpSearch_url = _cursor.getString(_cursorIndexOfSearchUrl);
            }
            final Boolean _tmpRecommendable;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRecommendable)) {
               _tmp_4 = null;
            } else {
               _tmp_4 = _cursor.getInt(_cursorIndexOfRecommendable);
            }
            // Keeps three states: NULL stays null, 0 becomes false, and any other integer, such as
            // 1, becomes true.
            if (_tmp_4 == null) {
               _tmpRecommendable = null;
            } else {
               _tmpRecommendable = _tmp_4 != 0;
            }
            // Arguments are positional and must follow the BrandEntity constructor's parameter
            // order.
            _item_1 = new BrandEntity(_tmpRowid,_tmpUid,_tmpType,_tmpTitle,_tmpShort_name,_tmpLink,_tmpOffer_label,_tmpDescription,_tmpMocha_rank,_tmpRoot_domain,_tmpSite,_tmpThumbnail,_tmpIcons,_tmpSearch_terms,_tmpHashtags,_tmpKeywords,_tmpSearch_url,_tmpRecommendable);
            _result.add(_item_1);
         }
         return _result;
      } finally {
         // Closes the cursor and returns the pooled query object even when mapping a row throws.
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Applies each entity's values to the row whose rowid equals its id, all in one transaction, so
    * a failure on any element rolls back the earlier ones. An entity with no matching row changes
    * nothing.
    */
   @Override
   public void updateKeywords(final List<BrandKeywordEntity> brandKeywords) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         // Runs the update adapter's statement once for each element of the list.
         this.__updateAdapterOfBrandKeywordEntity.handleMultiple(brandKeywords);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * Same lookup as searchBrands, further limited to brands in at least one of the given
    * categories. The categories table is joined on rowid, not uid. DISTINCT removes duplicates
    * from multi-category matches.
    */
   @Override
   public List<BrandEntity> searchBrandsFiltered(final String keyword,
         final Set<String> categories, final int limit, final Set<String> excludeUids) {
      // Placeholders are appended in the order keyword, categories, excluded uids, limit, and the
      // binding below must follow that same order.
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT DISTINCT b.* FROM brands AS b JOIN brands_keywords AS k ON b.uid = k.brand_uid JOIN brands_categories AS c ON b.rowid = c.rowid WHERE k.keyword = ");
      _stringBuilder.append("?");
      _stringBuilder.append(" AND c.category IN (");
      // An empty categories set gives IN (), which no category row satisfies, so the whole result
      // is empty.
      final int _inputSize = categories.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(") AND b.uid NOT IN (");
      final int _inputSize_1 = excludeUids.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
      _stringBuilder.append(") ORDER BY b.mocha_rank LIMIT ");
      _stringBuilder.append("?");
      final String _sql = _stringBuilder.toString();
      // For example, two categories and three excluded uids give 1 + 2 + 3 + 1 = 7: keyword at 1,
      // categories at 2 and 3, uids at 4 to 6 and limit at 7.
      final int _argCount = 1 + _inputSize + _inputSize_1 + 1;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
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
         _argIndex++;
      }
      // Excluded uids start right after the last category slot; with two categories that is index
      // 4.
      _argIndex = 2 + _inputSize;
      for (String _item_1 : excludeUids) {
         if (_item_1 == null) {
            _statement.bindNull(_argIndex);
         } else {
            _statement.bindString(_argIndex, _item_1);
         }
         _argIndex++;
      }
      _argIndex = 1 + _inputSize + _inputSize_1 + 1;
      // limit always takes the last index, one past the final excluded uid.
      _statement.bindLong(_argIndex, limit);
      this.__db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
      try {
         // Rows are mapped exactly as in searchBrands, so any change to the brands columns has to
         // be made in both methods.
         final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
         final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
         final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
         final int _cursorIndexOfOfferLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_label");
         final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
         final int _cursorIndexOfMochaRank = CursorUtil.getColumnIndexOrThrow(_cursor, "mocha_rank");
         final int _cursorIndexOfRootDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "root_domain");
         final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
         final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
         final int _cursorIndexOfIcons = CursorUtil.getColumnIndexOrThrow(_cursor, "icons");
         final int _cursorIndexOfSearchTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "search_terms");
         final int _cursorIndexOfHashtags = CursorUtil.getColumnIndexOrThrow(_cursor, "hashtags");
         final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
         final int _cursorIndexOfSearchUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "search_url");
         final int _cursorIndexOfRecommendable = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendable");
         final List<BrandEntity> _result = new ArrayList<BrandEntity>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final BrandEntity _item_2;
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
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
               _tmpTitle = null;
            } else {
               _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpShort_name;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
               _tmpShort_name = null;
            } else {
               _tmpShort_name = _cursor.getString(_cursorIndexOfShortName);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
               _tmpLink = null;
            } else {
               _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpOffer_label;
            if (_cursor.isNull(_cursorIndexOfOfferLabel)) {
               _tmpOffer_label = null;
            } else {
               _tmpOffer_label = _cursor.getString(_cursorIndexOfOfferLabel);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
               _tmpDescription = null;
            } else {
               _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpMocha_rank;
            _tmpMocha_rank = _cursor.getInt(_cursorIndexOfMochaRank);
            final String _tmpRoot_domain;
            if (_cursor.isNull(_cursorIndexOfRootDomain)) {
               _tmpRoot_domain = null;
            } else {
               _tmpRoot_domain = _cursor.getString(_cursorIndexOfRootDomain);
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
            final String[] _tmpIcons;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIcons)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfIcons);
            }
            _tmpIcons = DatabaseConverters.INSTANCE.splitStrings(_tmp);
            final String[] _tmpSearch_terms;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSearchTerms)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getString(_cursorIndexOfSearchTerms);
            }
            _tmpSearch_terms = DatabaseConverters.INSTANCE.splitStrings(_tmp_1);
            final String[] _tmpHashtags;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHashtags)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfHashtags);
            }
            _tmpHashtags = DatabaseConverters.INSTANCE.splitStrings(_tmp_2);
            final String[] _tmpKeywords;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfKeywords)) {
               _tmp_3 = null;
            } else {
               _tmp_3 = _cursor.getString(_cursorIndexOfKeywords);
            }
            _tmpKeywords = DatabaseConverters.INSTANCE.splitStrings(_tmp_3);
            final String _tmpSearch_url;
            if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
               _tmpSearch_url = null;
            } else {
               _tmpSearch_url = _cursor.getString(_cursorIndexOfSearchUrl);
            }
            final Boolean _tmpRecommendable;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRecommendable)) {
               _tmp_4 = null;
            } else {
               _tmp_4 = _cursor.getInt(_cursorIndexOfRecommendable);
            }
            // Same three-state conversion as in searchBrands: NULL stays null, 0 becomes false,
            // and any other integer becomes true.
            if (_tmp_4 == null) {
               _tmpRecommendable = null;
            } else {
               _tmpRecommendable = _tmp_4 != 0;
            }
            _item_2 = new BrandEntity(_tmpRowid,_tmpUid,_tmpType,_tmpTitle,_tmpShort_name,_tmpLink,_tmpOffer_label,_tmpDescription,_tmpMocha_rank,_tmpRoot_domain,_tmpSite,_tmpThumbnail,_tmpIcons,_tmpSearch_terms,_tmpHashtags,_tmpKeywords,_tmpSearch_url,_tmpRecommendable);
            _result.add(_item_2);
         }
         return _result;
      } finally {
         // Cleanup runs even on failure: the cursor is closed first, then the query object goes
         // back to the pool.
         _cursor.close();
         _statement.release();
      }
   }
}
