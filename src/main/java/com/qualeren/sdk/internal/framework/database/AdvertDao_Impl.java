/*
 * Implements the advert store over a Room database with SQL written out in full. insert and update
 * share one INSERT OR REPLACE adapter, while delete and findValid build their statements per call
 * to fit the length of the uid list. The date columns pass through DatabaseConverters in both
 * directions and are stored as text, so findValid compares them with the given time as text in
 * SQL. Nullable columns are written and read as SQL NULL through the small bindText, text and
 * number helpers; the others use plain bind and get calls.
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

import java.util.List;

/**
 * Room DAO for the adverts table. Each write runs in its own transaction.
 */
public final class AdvertDao_Impl implements AdvertDao {
   public final RoomDatabase __db;
   /**
    * Prepared once per DAO and used by both insert and update, so both run the same replacing
    * INSERT.
    */
   public final EntityInsertionAdapter<AdvertEntity> __insertionAdapterOfAdvertEntity;
   /**
    * A reusable statement: each acquire must be matched by a release, which deleteAll does in its
    * finally block.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public AdvertDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfAdvertEntity = new EntityInsertionAdapter<AdvertEntity>(__db) {
         @Override
         public String createQuery() {
            // nullif turns a rowId of 0 into NULL, so SQLite assigns a fresh rowid.
            return "INSERT OR REPLACE INTO `adverts` (`rowid`,`uid`,`external_id`,`title`,`description`,`price`,`validFrom`,`validTo`,`rootDomain`,`image`,`image_width`,`image_height`,`link`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, AdvertEntity value) {
            bindAdvert(stmt, value);
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM adverts";
         }
      };
   }

   // Binds the thirteen columns in the order of the INSERT above.
   static void bindAdvert(SupportSQLiteStatement stmt, AdvertEntity value) {
      stmt.bindLong(1, value.rowId);
      // uid, external id, root domain and link go straight to bindString, which rejects null, so
      // these four must be set; the other text columns go through bindText.
      stmt.bindString(2, value.uid);
      stmt.bindString(3, value.externalId);
      bindText(stmt, 4, value.title);
      bindText(stmt, 5, value.description);
      bindText(stmt, 6, value.price);
      bindText(stmt, 7, DatabaseConverters.formatDateTime(value.validFrom));
      bindText(stmt, 8, DatabaseConverters.formatDateTime(value.validTo));
      stmt.bindString(9, value.rootDomain);
      bindText(stmt, 10, value.image);
      // imageWidth is a boxed Integer, and unboxing a null into bindLong would throw, so that case
      // binds SQL NULL instead.
      if (value.imageWidth == null) {
         stmt.bindNull(11);
      } else {
         stmt.bindLong(11, value.imageWidth);
      }
      if (value.imageHeight == null) {
         stmt.bindNull(12);
      } else {
         stmt.bindLong(12, value.imageHeight);
      }
      stmt.bindString(13, value.link);
   }

   static void bindText(SupportSQLiteStatement stmt, int index, String value) {
      if (value == null) {
         stmt.bindNull(index);
      } else {
         stmt.bindString(index, value);
      }
   }

   @Override
   public void insert(final List<AdvertEntity> adverts) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // With REPLACE, a row that clashes on rowid or on a unique column is removed and the new
         // one written, so storing an advert that is already there does not fail.
         __insertionAdapterOfAdvertEntity.insert(adverts);
         __db.setTransactionSuccessful();
      } finally {
         // endTransaction commits only after setTransactionSuccessful has run; an exception from
         // the insert skips that call, so the whole list is rolled back.
         __db.endTransaction();
      }
   }

   /**
    * Adverts from a diff carry no rowid, so an update replaces the stored row with the same uid
    * (the uid index is unique).
    */
   @Override
   public void update(final List<AdvertEntity> adverts) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __insertionAdapterOfAdvertEntity.insert(adverts);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void delete(final List<String> uids) {
      __db.assertNotSuspendingTransaction();
      // The IN list gets one placeholder per uid; e.g. three uids give DELETE FROM adverts WHERE
      // uid IN (?,?,?).
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("DELETE FROM adverts WHERE uid IN (");
      StringUtil.appendPlaceholders(_stringBuilder, uids.size());
      _stringBuilder.append(")");
      // Compiled for each call because the placeholder count changes with the list size; binding
      // starts at index 1.
      final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
      int _argIndex = 1;
      for (String _item : uids) {
         _stmt.bindString(_argIndex, _item);
         _argIndex++;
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
   public void deleteAll() {
      __db.assertNotSuspendingTransaction();
      // The shared statement is taken before the transaction and released in finally, so it goes
      // back even when the delete throws.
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

   @Override
   public int count() {
      // COUNT() with no argument counts rows, like COUNT(*); the query binds no arguments.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT() FROM adverts", 0);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         // moveToFirst fails only on an empty cursor, which is then read as 0.
         return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public List<AdvertEntity> findValid(final List<String> uids, final String time) {
      final StringBuilder _sql = StringUtil.newStringBuilder();
      _sql.append("SELECT * FROM adverts WHERE uid IN (");
      StringUtil.appendPlaceholders(_sql, uids.size());
      _sql.append(") AND (validFrom IS NULL OR validFrom <= ?) AND (validTo IS NULL OR validTo >= ?)");
      // The argument count is the uids plus the two time bounds; e.g. two uids give four bindings:
      // uids at 1 and 2, then the time at 3 for validFrom and at 4 for validTo.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql.toString(), uids.size() + 2);
      int _argIndex = 1;
      for (String uid : uids) {
         _statement.bindString(_argIndex++, uid);
      }
      _statement.bindString(_argIndex++, time);
      _statement.bindString(_argIndex, time);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final java.util.ArrayList<AdvertEntity> _result = new java.util.ArrayList<>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            // Columns are looked up by name, so the column order of SELECT * does not matter; the
            // date texts are turned back into values by DatabaseConverters.
            _result.add(new AdvertEntity(
                  _cursor.getInt(_cursor.getColumnIndexOrThrow("rowid")),
                  _cursor.getString(_cursor.getColumnIndexOrThrow("uid")),
                  _cursor.getString(_cursor.getColumnIndexOrThrow("external_id")),
                  text(_cursor, "title"),
                  text(_cursor, "description"),
                  text(_cursor, "price"),
                  DatabaseConverters.parseDateTime(text(_cursor, "validFrom")),
                  DatabaseConverters.parseDateTime(text(_cursor, "validTo")),
                  _cursor.getString(_cursor.getColumnIndexOrThrow("rootDomain")),
                  text(_cursor, "image"),
                  number(_cursor, "image_width"),
                  number(_cursor, "image_height"),
                  _cursor.getString(_cursor.getColumnIndexOrThrow("link"))));
         }
         return _result;
      } finally {
         // The cursor is closed and the query released whether mapping succeeds or throws; release
         // hands the query object back to Room's pool.
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Checks isNull first, so a NULL column reads as null whatever getString would give for it.
    */
   private static String text(Cursor cursor, String column) {
      int index = cursor.getColumnIndexOrThrow(column);
      return cursor.isNull(index) ? null : cursor.getString(index);
   }

   /**
    * getInt cannot return null, so NULL is checked first and mapped to a null Integer.
    */
   private static Integer number(Cursor cursor, String column) {
      int index = cursor.getColumnIndexOrThrow(column);
      return cursor.isNull(index) ? null : cursor.getInt(index);
   }
}
