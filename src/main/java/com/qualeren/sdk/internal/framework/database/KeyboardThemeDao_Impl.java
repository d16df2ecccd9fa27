/*
 * Keeps keyboard themes in Room's SQLite database, one row per uid holding its JSON text. The
 * constructor builds three reusable pieces: an insert adapter that replaces conflicting rows, an
 * update adapter that rewrites the JSON of the row with a given uid, and a shared delete-all
 * statement. Each write runs in its own transaction. Both reads go through readThemes, and
 * findByUid keeps only the first row of the list it returns.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the keyboard_themes table: one row a theme uid, with its JSON.
 */
public final class KeyboardThemeDao_Impl implements KeyboardThemeDao {
   public final RoomDatabase __db;
   public final EntityInsertionAdapter<KeyboardThemeEntity> __insertionAdapterOfKeyboardThemeEntity;
   public final EntityDeletionOrUpdateAdapter<KeyboardThemeEntity> __updateAdapterOfKeyboardThemeEntity;
   public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public KeyboardThemeDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfKeyboardThemeEntity = new EntityInsertionAdapter<KeyboardThemeEntity>(__db) {
         @Override
         public String createQuery() {
            // An id of 0 becomes NULL, so SQLite assigns a fresh rowid. A row that conflicts with
            // the new one is replaced instead of failing the batch.
            return "INSERT OR REPLACE INTO `keyboard_themes` (`rowid`,`uid`,`json`) VALUES (nullif(?, 0),?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, KeyboardThemeEntity value) {
            stmt.bindLong(1, value.getId());
            stmt.bindString(2, value.getUid());
            AdvertDao_Impl.bindText(stmt, 3, value.getJson());
         }
      };
      // Themes from a diff carry no rowid, so an update matches the stored row by uid.
      this.__updateAdapterOfKeyboardThemeEntity = new EntityDeletionOrUpdateAdapter<KeyboardThemeEntity>(__db) {
         @Override
         public String createQuery() {
            // A theme whose uid matches no row changes nothing and raises no error. A constraint
            // error aborts the statement and throws, so updateThemes never marks its transaction
            // successful and the whole batch rolls back.
            return "UPDATE OR ABORT `keyboard_themes` SET `json` = ? WHERE `uid` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, KeyboardThemeEntity value) {
            AdvertDao_Impl.bindText(stmt, 1, value.getJson());
            stmt.bindString(2, value.getUid());
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM keyboard_themes";
         }
      };
   }

   @Override
   public List<KeyboardThemeEntity> findThemes(final int limit) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM keyboard_themes LIMIT ?", 1);
      // There is no ORDER BY, so SQLite decides which rows come first. A negative limit returns
      // every row.
      _statement.bindLong(1, limit);
      return readThemes(_statement);
   }

   @Override
   public KeyboardThemeEntity findByUid(final String uid) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM keyboard_themes WHERE uid = ?", 1);
      _statement.bindString(1, uid);
      final List<KeyboardThemeEntity> _result = readThemes(_statement);
      // If several rows share the uid, the first one the cursor returns is used; if none match,
      // the result is null.
      return _result.isEmpty() ? null : _result.get(0);
   }

   @Override
   public void insertThemes(final List<KeyboardThemeEntity> vibes) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // All themes are inserted inside one transaction, so a failure partway leaves none of the
         // list stored.
         __insertionAdapterOfKeyboardThemeEntity.insert(vibes);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void updateThemes(final List<KeyboardThemeEntity> vibeList) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // handleMultiple runs the UPDATE once for each theme in the list.
         __updateAdapterOfKeyboardThemeEntity.handleMultiple(vibeList);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void deleteByUids(final List<String> uids) {
      __db.assertNotSuspendingTransaction();
      final StringBuilder _sb = StringUtil.newStringBuilder();
      _sb.append("DELETE FROM keyboard_themes WHERE uid IN (");
      // The IN list has one placeholder per uid, so the statement is compiled on each call. The
      // uids are bound before the transaction begins.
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
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT() FROM keyboard_themes", 0);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         // COUNT() yields one row even for an empty table; the 0 covers a cursor with no row.
         return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
      } finally {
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
         // Releasing in finally lets the next deleteAll acquire the shared statement even after a
         // failed delete.
         __preparedStmtOfDeleteAll.release(_stmt);
      }
   }

   private List<KeyboardThemeEntity> readThemes(RoomSQLiteQuery _statement) {
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         // The list is sized from the cursor's row count, so it does not grow while being filled.
         final List<KeyboardThemeEntity> _result = new ArrayList<KeyboardThemeEntity>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            _result.add(new KeyboardThemeEntity(
                  _cursor.getInt(_cursor.getColumnIndexOrThrow("rowid")),
                  _cursor.getString(_cursor.getColumnIndexOrThrow("uid")),
                  BrandDao_Impl.text(_cursor, "json")));
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }
}
