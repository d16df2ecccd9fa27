/*
 * Reads and writes brands and their category links in Room's SQLite database. The constructor
 * builds the two insertion adapters and the delete-all statement once, and every call reuses them.
 * Each write runs in its own transaction, which is committed only when setTransactionSuccessful is
 * reached before endTransaction. Both text searches fill a pooled RoomSQLiteQuery and pass it to
 * readBrands, which maps each cursor row back to a BrandEntity. Category rows point at a brand
 * through that brand's rowid, and queryFilteredBrands joins on that link.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room DAO for the brands table and its categories. The text queries match the short name with
 * LIKE; the pattern is bound as given, so callers escape it and add the wildcards.
 */
public final class BrandDao_Impl implements BrandDao {
   /**
    * Every method calls assertNotSuspendingTransaction on this database before using it, either
    * directly or through readBrands.
    */
   public final RoomDatabase __db;
   public final EntityInsertionAdapter<BrandEntity> __insertionAdapterOfBrandEntity;
   public final EntityInsertionAdapter<BrandCategoryEntity> __insertionAdapterOfBrandCategoryEntity;
   /**
    * The statement is compiled once and reused. deleteAll acquires it and must release it in
    * finally, so that the next call can take it even after a failure.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public BrandDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfBrandEntity = new EntityInsertionAdapter<BrandEntity>(__db) {
         @Override
         public String createQuery() {
            // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid.
            return "INSERT OR REPLACE INTO `brands` (`rowid`,`uid`,`type`,`title`,`short_name`,`link`,`offer_label`,`description`,`mocha_rank`,`root_domain`,`site`,`thumbnail`,`icons`,`search_terms`,`hashtags`,`keywords`,`search_url`,`recommendable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, BrandEntity value) {
            // The binding order follows the column list in createQuery. Nullable text goes through
            // AdvertDao_Impl.bindText, and each of the four lists is stored as a single text value
            // through DatabaseConverters.joinStrings; readBrands splits them back with
            // splitStrings.
            stmt.bindLong(1, value.getId());
            stmt.bindString(2, value.getUid());
            stmt.bindString(3, value.getType());
            AdvertDao_Impl.bindText(stmt, 4, value.getTitle());
            AdvertDao_Impl.bindText(stmt, 5, value.getShortName());
            AdvertDao_Impl.bindText(stmt, 6, value.getLink());
            AdvertDao_Impl.bindText(stmt, 7, value.getOfferLabel());
            AdvertDao_Impl.bindText(stmt, 8, value.getDescription());
            stmt.bindLong(9, value.getMochaRank());
            AdvertDao_Impl.bindText(stmt, 10, value.getRootDomain());
            AdvertDao_Impl.bindText(stmt, 11, value.getSite());
            AdvertDao_Impl.bindText(stmt, 12, value.getThumbnail());
            AdvertDao_Impl.bindText(stmt, 13, DatabaseConverters.joinStrings(value.getIcons()));
            AdvertDao_Impl.bindText(stmt, 14, DatabaseConverters.joinStrings(value.getSearchTerms()));
            AdvertDao_Impl.bindText(stmt, 15, DatabaseConverters.joinStrings(value.getHashtags()));
            AdvertDao_Impl.bindText(stmt, 16, DatabaseConverters.joinStrings(value.getKeywords()));
            AdvertDao_Impl.bindText(stmt, 17, value.getSearchUrl());
            // recommendable is stored as 1, 0 or NULL, so an unknown value stays distinct from
            // false. readBrands maps NULL back to null and any nonzero value to true.
            final Boolean recommendable = value.getRecommendable();
            if (recommendable == null) {
               stmt.bindNull(18);
            } else {
               stmt.bindLong(18, recommendable ? 1 : 0);
            }
         }
      };
      this.__insertionAdapterOfBrandCategoryEntity = new EntityInsertionAdapter<BrandCategoryEntity>(__db) {
         @Override
         public String createQuery() {
            // The third column holds the brand's rowid, which queryFilteredBrands joins on. An id
            // of 0 lets SQLite assign the category row's own key.
            return "INSERT OR REPLACE INTO `brands_categories` (`id`,`category`,`rowid`) VALUES (nullif(?, 0),?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, BrandCategoryEntity value) {
            stmt.bindLong(1, value.getId());
            stmt.bindString(2, value.getCategory());
            stmt.bindLong(3, value.getRowid());
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM brands";
         }
      };
   }

   @Override
   public List<BrandEntity> queryBrands(final String query, final int limit) {
      // The statement takes two arguments: the LIKE pattern at index 1 and the row limit at index
      // 2. In SQLite a negative LIMIT means there is no upper bound.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
            "SELECT DISTINCT b.* FROM brands AS b WHERE b.short_name LIKE ? ESCAPE '\\' LIMIT ?", 2);
      _statement.bindString(1, query);
      _statement.bindLong(2, limit);
      return readBrands(_statement);
   }

   @Override
   public List<BrandEntity> queryFilteredBrands(final String query, final Set<String> categories,
         final int limit) {
      final StringBuilder _sb = StringUtil.newStringBuilder();
      // A brand with several matching category rows comes back once per match from the join;
      // DISTINCT keeps one copy of it.
      _sb.append("SELECT DISTINCT b.* FROM brands AS b JOIN brands_categories AS c ON b.rowid = c.rowid WHERE b.short_name LIKE ? ESCAPE '\\' AND c.category IN (");
      StringUtil.appendPlaceholders(_sb, categories.size());
      _sb.append(") LIMIT ?");
      // The argument count is the number of categories plus the pattern and the limit. For
      // example, with categories {"food", "travel"} the SQL holds IN (?,?), and the arguments are
      // the pattern at 1, food at 2, travel at 3 and the limit at 4.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sb.toString(), categories.size() + 2);
      int _argIndex = 1;
      _statement.bindString(_argIndex++, query);
      for (String _item : categories) {
         _statement.bindString(_argIndex++, _item);
      }
      // There is no increment here because after the loop _argIndex already points at the last
      // slot.
      _statement.bindLong(_argIndex, limit);
      return readBrands(_statement);
   }

   @Override
   public List<Long> insertBrands(final List<BrandEntity> brandUid) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // This returns the rowid of each inserted brand in input order. These are the keys that
         // BrandCategoryEntity rows must carry in their rowid field.
         final List<Long> _result = __insertionAdapterOfBrandEntity.insertAndReturnIdsList(brandUid);
         __db.setTransactionSuccessful();
         return _result;
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void insertCategories(final List<BrandCategoryEntity> categories) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __insertionAdapterOfBrandCategoryEntity.insert(categories);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void deleteByUids(final List<String> uids) {
      __db.assertNotSuspendingTransaction();
      final StringBuilder _sb = StringUtil.newStringBuilder();
      _sb.append("DELETE FROM brands WHERE uid IN (");
      // The placeholder count depends on the list, so the statement is compiled afresh on each
      // call rather than shared like the delete-all statement.
      StringUtil.appendPlaceholders(_sb, uids.size());
      _sb.append(")");
      final SupportSQLiteStatement _stmt = __db.compileStatement(_sb.toString());
      int _argIndex = 1;
      for (String _item : uids) {
         _stmt.bindString(_argIndex++, _item);
      }
      __db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public int count() {
      // COUNT() returns one row even for an empty table, so the 0 fallback applies only to a
      // cursor with no row.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT() FROM brands", 0);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
      } finally {
         // The cursor is closed and the pooled query is given back on every path, including when
         // the read throws.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public void deleteAll() {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
      __db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
         __preparedStmtOfDeleteAll.release(_stmt);
      }
   }

   private List<BrandEntity> readBrands(RoomSQLiteQuery _statement) {
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         // The list is sized from the cursor's row count, so it does not grow while being filled.
         final List<BrandEntity> _result = new ArrayList<BrandEntity>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            // This index is used for both the null check and the read, so NULL can be told apart
            // from 0.
            final int recommendable = _cursor.getColumnIndexOrThrow("recommendable");
            _result.add(new BrandEntity(
                  _cursor.getInt(_cursor.getColumnIndexOrThrow("rowid")),
                  _cursor.getString(_cursor.getColumnIndexOrThrow("uid")),
                  _cursor.getString(_cursor.getColumnIndexOrThrow("type")),
                  text(_cursor, "title"),
                  text(_cursor, "short_name"),
                  text(_cursor, "link"),
                  text(_cursor, "offer_label"),
                  text(_cursor, "description"),
                  _cursor.getInt(_cursor.getColumnIndexOrThrow("mocha_rank")),
                  text(_cursor, "root_domain"),
                  text(_cursor, "site"),
                  text(_cursor, "thumbnail"),
                  DatabaseConverters.splitStrings(text(_cursor, "icons")),
                  DatabaseConverters.splitStrings(text(_cursor, "search_terms")),
                  DatabaseConverters.splitStrings(text(_cursor, "hashtags")),
                  DatabaseConverters.splitStrings(text(_cursor, "keywords")),
                  text(_cursor, "search_url"),
                  _cursor.isNull(recommendable) ? null : _cursor.getInt(recommendable) != 0));
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Reads a nullable text column by name and gives null for SQL NULL. getColumnIndexOrThrow
    * throws if the query did not select the column. KeyboardThemeDao_Impl also reads its JSON
    * through this method.
    */
   static String text(Cursor cursor, String column) {
      final int index = cursor.getColumnIndexOrThrow(column);
      return cursor.isNull(index) ? null : cursor.getString(index);
   }
}
