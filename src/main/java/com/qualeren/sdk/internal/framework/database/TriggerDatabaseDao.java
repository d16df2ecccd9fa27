/*
 * Reads and writes the triggers table, where each row holds a uid, an advert id, start and end
 * times, a rate limit in minutes, a last-displayed time and a JSON list of conditions. Inserts and
 * updates go through TriggerInsertAdapter and TriggerUpdateAdapter, which turn times into text and
 * conditions into JSON. querySuggestions reverses both conversions through DatabaseConverters when
 * it builds TriggerEntity objects. Every write runs between a(), k() and a finally l(), with q()
 * only after a write that did not throw. Reads close their cursor and call o() in finally.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import com.qualeren.sdk.internal.framework.triggers.Condition;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class TriggerDatabaseDao implements SuggestionDao2 {
   public final m1.y_2 database;
   public final m1.q_2<TriggerEntity> insertAdapter;
   public final m1.p_2<TriggerEntity> updateAdapter;
   public final m1.d0_2 deleteAllStatement;

   public TriggerDatabaseDao(m1.y_2 database) {
      this.database = database;
      this.insertAdapter = new TriggerInsertAdapter(database);
      this.updateAdapter = new TriggerUpdateAdapter(database);
      new AtomicBoolean(false);
      this.deleteAllStatement = new TriggerDeleteAllStatement(database);
   }

   @Override
   public int count() {
      // COUNT() returns one row with the total; 0 is used only if the cursor holds no row.
      m1.b0_2 _statement = m1.b0_2.g("SELECT COUNT() FROM triggers", 0);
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
   public void insertSuggestions(List<TriggerEntity> suggestions) {
      this.database.b();
      // begin the transaction
      this.database.a();
      this.database.k();

      try {
         // TriggerInsertAdapter binds rowId through nullif(?, 0), so an entity with rowId 0 gets a
         // new rowid and any other rowId replaces that row.
         this.insertAdapter.e(suggestions);
         this.database.q();
      } finally {
         this.database.l();
      }

   }

   @Override
   public void deleteSuggestions(List<String> ids) {
      this.database.b();
      StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("DELETE FROM triggers WHERE uid IN (");
      // One placeholder per id, for example two ids give "uid IN (?,?)"; an empty list gives "IN
      // ()", which matches no row.
      StringUtil.appendPlaceholders(_stringBuilder, ids.size());
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      s1.f_2 _stmt = this.database.d(_sql);
      int _argIndex = 1;

      for(String _item : ids) {
         // A null id is bound as SQL NULL, which never equals anything, so it matches no row.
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
      // The statement from a() is passed to c() in finally, after l(), so it goes back even when
      // the delete throws.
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
   public List<TriggerEntity> querySuggestions(String now) {
      // Any Throwable, checked or not, is rethrown unchanged through sneakyThrow, so errors from
      // the query or the JSON parsing leave the method as they were raised.
      try {
         // The same now string fills both placeholders, so a row matches when start_time <= now <=
         // end_time, both ends inclusive. The comparison is on text, so it orders correctly only
         // when now has the same string form as the stored times. A NULL start_time or end_time
         // makes the comparison not true, so such rows are never returned.
         m1.b0_2 _statement = m1.b0_2.g("SELECT * FROM triggers WHERE ? >= start_time AND ? <= end_time", 2);
         _statement.bindString(1, now);
         _statement.bindString(2, now);
         this.database.b();
         Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

         List<TriggerEntity> _output;
         try {
            int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfAdvertId = CursorUtil.getColumnIndexOrThrow(_cursor, "advert_id");
            int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            int _cursorIndexOfRateLimitMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_limit_minutes");
            int _cursorIndexOfLastDisplayed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_displayed");
            int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
            // With no matching row, the result is an empty list, never null.
            List<TriggerEntity> _result = new ArrayList<>(_cursor.getCount());

            while(true) {
               if (_cursor.moveToNext()) {
                  int _tmpRowId = _cursor.getInt(_cursorIndexOfRowid);
                  String _tmpUid;
                  if (_cursor.isNull(_cursorIndexOfUid)) {
                     _tmpUid = null;
                  } else {
                     _tmpUid = _cursor.getString(_cursorIndexOfUid);
                  }

                  String _tmpAdvertId;
                  if (_cursor.isNull(_cursorIndexOfAdvertId)) {
                     _tmpAdvertId = null;
                  } else {
                     _tmpAdvertId = _cursor.getString(_cursorIndexOfAdvertId);
                  }

                  String _tmp_tmpStartTime;
                  if (_cursor.isNull(_cursorIndexOfStartTime)) {
                     _tmp_tmpStartTime = null;
                  } else {
                     _tmp_tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
                  }

                  // Time columns are read as text, with null for SQL NULL, and passed to
                  // parseDateTime to build the LocalDateTime values.
                  org.threeten.bp.LocalDateTime _tmpStartTime = DatabaseConverters.INSTANCE.parseDateTime(_tmp_tmpStartTime);
                  String _tmp_tmpEndTime;
                  if (_cursor.isNull(_cursorIndexOfEndTime)) {
                     _tmp_tmpEndTime = null;
                  } else {
                     _tmp_tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
                  }

                  org.threeten.bp.LocalDateTime _tmpEndTime = DatabaseConverters.INSTANCE.parseDateTime(_tmp_tmpEndTime);
                  int _tmpRateLimitMinutes = _cursor.getInt(_cursorIndexOfRateLimitMinutes);
                  String _tmp_tmpLastDisplayed;
                  if (_cursor.isNull(_cursorIndexOfLastDisplayed)) {
                     _tmp_tmpLastDisplayed = null;
                  } else {
                     _tmp_tmpLastDisplayed = _cursor.getString(_cursorIndexOfLastDisplayed);
                  }

                  org.threeten.bp.LocalDateTime _tmpLastDisplayed = DatabaseConverters.INSTANCE.parseDateTime(_tmp_tmpLastDisplayed);
                  String _tmp_tmpConditions;
                  if (_cursor.isNull(_cursorIndexOfConditions)) {
                     _tmp_tmpConditions = null;
                  } else {
                     _tmp_tmpConditions = _cursor.getString(_cursorIndexOfConditions);
                  }

                  Condition[] _tmpConditions;
                  // Both a NULL conditions column and JSON that parses to null end as an empty
                  // array, so every entity built here has non-null conditions.
                  if (_tmp_tmpConditions == null) {
                     _tmpConditions = null;
                  } else {
                     _tmpConditions = (Condition[]) DatabaseConverters.conditionsAdapter().fromJson(_tmp_tmpConditions);
                  }

                  if (_tmpConditions == null) {
                     _tmpConditions = new Condition[0];
                  }

                  TriggerEntity _item = new TriggerEntity(_tmpRowId, _tmpUid, _tmpAdvertId, _tmpStartTime, _tmpEndTime, _tmpRateLimitMinutes, _tmpLastDisplayed, _tmpConditions);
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
      } catch (Throwable _error) {
         throw sneakyThrow(_error);
      }
   }

   @Override
   public void updateSuggestions(List<TriggerEntity> suggestions) {
      this.database.b();
      // begin the transaction
      this.database.a();
      this.database.k();

      try {
         // TriggerUpdateAdapter matches by rowId, so entities whose rowId is in no row change
         // nothing.
         this.updateAdapter.f(suggestions);
         this.database.q();
      } finally {
         this.database.l();
      }

   }

   // rethrows any throwable, checked ones included, without wrapping it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
