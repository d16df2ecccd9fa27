/*
 * Reads and writes the filter_words table, where each row holds a rowid, a name and a diff_uid.
 * Inserts go through FilterWordInsertAdapter and full clears through FilterWordDeleteAllStatement.
 * The constructor builds both once over the shared database object. The two counts and the delete
 * by diff_uid build their statements on each call. Each write sits between a(), k() and a finally
 * l(), with q() reached only when the statement ran without throwing.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.List;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class FilterWordDatabaseDao implements FilterWordDao {
   public final m1.y_2 database;
   public final m1.q_2<FilterWordEntity> insertAdapter;
   public final m1.d0_2 deleteAllStatement;

   public FilterWordDatabaseDao(m1.y_2 database) {
      this.database = database;
      this.insertAdapter = new FilterWordInsertAdapter(database);
      this.deleteAllStatement = new FilterWordDeleteAllStatement(database);
   }

   @Override
   public int count() {
      // COUNT() with no argument counts every row; the fallback to 0 applies only if the cursor
      // holds no row.
      m1.b0_2 _statement = m1.b0_2.g("SELECT COUNT() FROM filter_words", 0);
      this.database.b();
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      int _result;
      try {
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
            _result = 0;
         }
      } finally {
         _cursor.close();
         _statement.o();
      }

      return _result;
   }

   @Override
   public void insertAll(List<FilterWordEntity> items) {
      this.database.b();
      // begin the transaction
      this.database.a();
      this.database.k();

      try {
         this.insertAdapter.e(items);
         this.database.q();
      } finally {
         this.database.l();
      }

   }

   @Override
   public void deleteByIds(List<String> uids) {
      this.database.b();
      StringBuilder _stringBuilder = new StringBuilder();
      // Rows are matched on diff_uid, not rowid; appendPlaceholders writes one "?" per id, so two
      // ids give "diff_uid IN (?,?)".
      _stringBuilder.append("DELETE FROM filter_words WHERE diff_uid IN (");
      StringUtil.appendPlaceholders(_stringBuilder, uids.size());
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      s1.f_2 _stmt = this.database.d(_sql);
      int _argIndex = 1;

      for(String _item : uids) {
         // A null id is bound as SQL NULL, and because NULL = NULL is not true in SQL, it never
         // matches a row whose diff_uid is null.
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindString(_argIndex, _item);
         }

         ++_argIndex;
      }

      // begin the transaction
      this.database.a();
      this.database.k();

      try {
         _stmt.executeUpdateDelete();
         this.database.q();
      } finally {
         this.database.l();
      }

   }

   @Override
   public void deleteAll() {
      this.database.b();
      // The statement is taken from a() before the write and passed to c() in finally, after l(),
      // even when the delete throws.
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
   public int countByName(String name) {
      m1.b0_2 _statement = m1.b0_2.g("SELECT COUNT() FROM filter_words WHERE name = ?", 1);
      _statement.bindString(1, name);
      this.database.b();
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      int _count;
      try {
         if (_cursor.moveToFirst()) {
            _count = _cursor.getInt(0);
            // Returning from inside try still runs the finally block, so the cursor is closed and
            // o() is called before the count goes back.
            return _count;
         }

         _count = 0;
      } finally {
         _cursor.close();
         _statement.o();
      }

      return _count;
   }
}
