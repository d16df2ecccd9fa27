/*
 * Supplies the update SQL for triggers and binds one TriggerEntity, using the same conversions as
 * TriggerInsertAdapter: times as text from formatDateTime, conditions as JSON, and SQL NULL for
 * null strings or times.
 */
package com.qualeren.sdk.internal.framework.database;

public class TriggerUpdateAdapter extends m1.p_2<TriggerEntity> {
   public TriggerUpdateAdapter(m1.y_2 database) {
      super(database);
   }

   @Override
   public String b() {
      // OR REPLACE means that if the new values clash with another row on a unique column, that
      // other row is replaced instead of the update failing.
      return "UPDATE OR REPLACE `triggers` SET `rowid` = ?,`uid` = ?,`advert_id` = ?,`start_time` = ?,`end_time` = ?,`rate_limit_minutes` = ?,`last_displayed` = ?,`conditions` = ? WHERE `rowid` = ?";
   }

   @Override
   public void d(s1.f_2 stmt, TriggerEntity value) {
      stmt.bindLong(1, value.rowId);
      if (value.uid == null) {
         stmt.bindNull(2);
      } else {
         stmt.bindString(2, value.uid);
      }

      if (value.advertId == null) {
         stmt.bindNull(3);
      } else {
         stmt.bindString(3, value.advertId);
      }

      String _tmp = DatabaseConverters.INSTANCE.formatDateTime(value.startTime);
      if (_tmp == null) {
         stmt.bindNull(4);
      } else {
         stmt.bindString(4, _tmp);
      }

      String _tmpTime = DatabaseConverters.INSTANCE.formatDateTime(value.endTime);
      if (_tmpTime == null) {
         stmt.bindNull(5);
      } else {
         stmt.bindString(5, _tmpTime);
      }

      stmt.bindLong(6, value.rateLimitMinutes);
      _tmpTime = DatabaseConverters.INSTANCE.formatDateTime(value.lastDisplayed);
      if (_tmpTime == null) {
         stmt.bindNull(7);
      } else {
         stmt.bindString(7, _tmpTime);
      }

      stmt.bindString(8, DatabaseConverters.conditionsAdapter().toJson(value.conditions));
      // rowId fills both SET rowid (parameter 1) and WHERE rowid (parameter 9), so the row is
      // found by rowId and keeps it, while the other seven columns are overwritten.
      stmt.bindLong(9, value.rowId);
   }
}
