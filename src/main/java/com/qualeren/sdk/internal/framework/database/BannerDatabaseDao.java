/*
 * Reads and writes the banners table, where each row holds a rowid, a uid and a json string.
 * Inserts, updates and full clears go through three helpers that the constructor builds once over
 * the same database object. The count, the two reads and the delete by uid build their statements
 * on each call. Every write runs inside the same sequence of a(), k(), the work, q(), then l() in
 * a finally block, and every read closes its cursor and calls o() in a finally block.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class BannerDatabaseDao implements BannerDao {
   /**
    * Shared by every method here and by the three helpers built in the constructor.
    */
   public final m1.y_2 database;
   public final m1.q_2<BannerEntity> insertAdapter;
   public final m1.p_2<BannerEntity> updateAdapter;
   public final m1.d0_2 deleteAllStatement;

   public BannerDatabaseDao(m1.y_2 database) {
      this.database = database;
      this.insertAdapter = new BannerInsertAdapter(database);
      this.updateAdapter = new BannerUpdateAdapter(database);
      this.deleteAllStatement = new BannerDeleteAllStatement(database);
   }

   @Override
   public int count() {
      // COUNT() with no argument is SQLite's form of count(*), so the query returns one row
      // holding the total.
      m1.b0_2 _statement = m1.b0_2.g("SELECT COUNT() FROM banners", 0);
      this.database.b();
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      int _result;
      try {
         // Falls back to 0 if the cursor holds no row, so the code never reads past the end of the
         // cursor.
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
            _result = 0;
         }
      } finally {
         // Both steps sit in finally, so the cursor is closed and o() is called even when reading
         // the value throws.
         _cursor.close();
         _statement.o();
      }

      return _result;
   }

   @Override
   public void insert(List<BannerEntity> banners) {
      this.database.b();
      // begin the transaction
      this.database.a();
      this.database.k();

      try {
         this.insertAdapter.e(banners);
         // q() is reached only if the adapter call returned without throwing; l() runs either way.
         this.database.q();
      } finally {
         this.database.l();
      }

   }

   @Override
   public List<BannerEntity> getAll() {
      m1.b0_2 _statement = m1.b0_2.g("SELECT * FROM banners", 0);
      this.database.b();
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      List<BannerEntity> _output;
      try {
         // getColumnIndexOrThrow fails at once if rowid, uid or json is missing from the result,
         // rather than reading a wrong column.
         int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
         int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
         // Sized to the row count up front; with no rows the method returns an empty list, never
         // null.
         List<BannerEntity> _result = new ArrayList<>(_cursor.getCount());

         while(true) {
            // There is no ORDER BY, so the list order is whatever SQLite returns.
            if (_cursor.moveToNext()) {
               int _tmpRowId = _cursor.getInt(_cursorIndexOfRowid);
               String _tmpUid;
               if (_cursor.isNull(_cursorIndexOfUid)) {
                  _tmpUid = null;
               } else {
                  _tmpUid = _cursor.getString(_cursorIndexOfUid);
               }

               String _tmpJson;
               if (_cursor.isNull(_cursorIndexOfJson)) {
                  _tmpJson = null;
               } else {
                  _tmpJson = _cursor.getString(_cursorIndexOfJson);
               }

               BannerEntity _item = new BannerEntity(_tmpRowId, _tmpUid, _tmpJson);
               _result.add(_item);
               continue;
            }

            _output = _result;
            break;
         }
      } finally {
         _cursor.close();
         _statement.o();
      }

      return _output;
   }

   @Override
   public void deleteAll() {
      this.database.b();
      // The statement is taken from a() before the write sequence and passed to c() in finally,
      // after l(), so it goes back even if the delete throws.
      s1.f_2 _stmt = this.deleteAllStatement.a();
      // begin the transaction
      this.database.a();
      this.database.k();

      try {
         _stmt.executeUpdateDelete();
         this.database.q();
      } finally {
         this.database.l();
         this.deleteAllStatement.c(_stmt);
      }

   }

   @Override
   public BannerEntity getById(String uid) {
      m1.b0_2 _statement = m1.b0_2.g("SELECT * FROM banners WHERE uid = ?", 1);
      _statement.bindString(1, uid);
      this.database.b();
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      BannerEntity _found;
      try {
         int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
         int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
         BannerEntity _result = null;
         // Only the first row is read: no match returns null, and if several rows share the uid,
         // only one of them is returned.
         if (_cursor.moveToFirst()) {
            int _tmpRowId = _cursor.getInt(_cursorIndexOfRowid);
            String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
               _tmpUid = null;
            } else {
               _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }

            String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfJson)) {
               _tmpJson = null;
            } else {
               _tmpJson = _cursor.getString(_cursorIndexOfJson);
            }

            _result = new BannerEntity(_tmpRowId, _tmpUid, _tmpJson);
         }

         _found = _result;
      } finally {
         _cursor.close();
         _statement.o();
      }

      return _found;
   }

   @Override
   public void update(List<BannerEntity> banners) {
      this.database.b();
      // begin the transaction
      this.database.a();
      this.database.k();

      try {
         // BannerUpdateAdapter matches rows by rowId, so an entity whose rowId is in no row
         // changes nothing.
         this.updateAdapter.f(banners);
         this.database.q();
      } finally {
         this.database.l();
      }

   }

   @Override
   public void delete(List<String> uids) {
      this.database.b();
      // One placeholder per uid, for example three uids give "uid IN (?,?,?)"; an empty list gives
      // "IN ()", which SQLite accepts and which matches no row.
      StringBuilder _sql = new StringBuilder("DELETE FROM banners WHERE uid IN (");
      for (int i = 0; i < uids.size(); i++) {
         _sql.append(i == 0 ? "?" : ",?");
      }
      s1.f_2 _stmt = this.database.d(_sql.append(")").toString());
      // Parameters are numbered from 1 in list order, to line up with the placeholders.
      int _argIndex = 1;
      for (String uid : uids) {
         _stmt.bindString(_argIndex++, uid);
      }
      this.database.a();
      this.database.k();
      try {
         _stmt.executeUpdateDelete();
         this.database.q();
      } finally {
         this.database.l();
      }
   }
}
