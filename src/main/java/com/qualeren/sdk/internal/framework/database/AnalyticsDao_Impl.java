/*
 * Stores and reads rows of the analytics table through Room. Each write method opens its own
 * transaction, passes the entity to one of three adapters built in the constructor over the same
 * RoomDatabase, and commits only if that call returns normally. findByUid runs a pooled,
 * parameterized query and maps every returned row to a new AnalyticEntity. All four methods block
 * the calling thread.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsDao_Impl implements LinkDao {
   public final RoomDatabase __db;
   /**
    * Runs INSERT OR REPLACE, so inserting an entity whose id matches a stored rowid overwrites
    * that row instead of failing.
    */
   public final EntityInsertionAdapter<AnalyticEntity> __insertionAdapterOfAnalyticEntity;
   /**
    * Each of these two update adapters writes a single counter column of the row matched by rowid
    * and leaves the other columns unchanged.
    */
   public final EntityDeletionOrUpdateAdapter<AnalyticUpdateClicksEntity> __updateAdapterOfAnalyticUpdateClicksEntity;
   public final EntityDeletionOrUpdateAdapter<AnalyticUpdateImpressionsEntity> __updateAdapterOfAnalyticUpdateImpressionsEntity;

   public AnalyticsDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfAnalyticEntity = new AnalyticsInsertionAdapter(__db);
      this.__updateAdapterOfAnalyticUpdateClicksEntity = new AnalyticsUpdateClicksAdapter(__db);
      this.__updateAdapterOfAnalyticUpdateImpressionsEntity = new AnalyticsUpdateImpressionsAdapter(__db);
   }

   @Override
   public void insertAnalytic(final AnalyticEntity analytic) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         this.__insertionAdapterOfAnalyticEntity.insert(analytic);
         // Reached only if insert returns normally; if it throws, endTransaction in the finally
         // block rolls the insert back instead of committing it.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public void updateClicks(final AnalyticUpdateClicksEntity analytic) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         // handle returns the number of rows changed, and this method discards it; an id with no
         // matching row changes nothing and raises no error.
         this.__updateAdapterOfAnalyticUpdateClicksEntity.handle(analytic);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public void updateImpressions(final AnalyticUpdateImpressionsEntity analytic) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
         this.__updateAdapterOfAnalyticUpdateImpressionsEntity.handle(analytic);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * Returns an empty list, never null, when no row matches. A null uid is bound as SQL NULL, and
    * uid=NULL is never true, so that case also yields an empty list.
    */
   @Override
   public List<AnalyticEntity> findByUid(final String uid) {
      final String _sql = "SELECT * from analytics WHERE uid=?";
      // Takes a pooled query object sized for one argument; the release call in the finally block
      // hands it back to the pool.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (uid == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, uid);
      }
      this.__db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
      try {
         // Column positions are looked up once before the loop, and each lookup throws if the
         // result has no column of that name.
         final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
         final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         final int _cursorIndexOfClicks = CursorUtil.getColumnIndexOrThrow(_cursor, "clicks");
         final int _cursorIndexOfImpressions = CursorUtil.getColumnIndexOrThrow(_cursor, "impressions");
         // Sizes the list to the cursor's row count, so it does not grow while rows are added.
         final List<AnalyticEntity> _result = new ArrayList<AnalyticEntity>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final AnalyticEntity _item;
            final int _tmpRowid;
            // rowid, clicks and impressions are read as plain ints, while uid and type go through
            // an isNull check so a NULL cell becomes null on the entity.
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
            final int _tmpClicks;
            _tmpClicks = _cursor.getInt(_cursorIndexOfClicks);
            final int _tmpImpressions;
            _tmpImpressions = _cursor.getInt(_cursorIndexOfImpressions);
            _item = new AnalyticEntity(_tmpRowid,_tmpUid,_tmpType,_tmpClicks,_tmpImpressions);
            _result.add(_item);
         }
         return _result;
      } finally {
         // Runs even when mapping a row throws, closing the cursor and then returning the query
         // object to the pool.
         _cursor.close();
         _statement.release();
      }
   }
}
