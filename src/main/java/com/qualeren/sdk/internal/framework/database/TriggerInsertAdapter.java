/*
 * Supplies the insert-or-replace SQL for triggers and binds one TriggerEntity to its eight
 * parameters. Strings are bound as they are, the three times are turned into text by
 * formatDateTime, and conditions are stored as JSON text from conditionsAdapter(). A null uid,
 * advertId or formatted time is bound as SQL NULL.
 */
package com.qualeren.sdk.internal.framework.database;

public class TriggerInsertAdapter extends m1.q_2<TriggerEntity> {
   public TriggerInsertAdapter(m1.y_2 database) {
      super(database);
   }

   @Override
   public String b() {
      // nullif(?, 0) turns a rowId of 0 into NULL, so SQLite assigns a new rowid; a non-zero rowId
      // replaces the row that already has it.
      return "INSERT OR REPLACE INTO `triggers` (`rowid`,`uid`,`advert_id`,`start_time`,`end_time`,`rate_limit_minutes`,`last_displayed`,`conditions`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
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
      // A NULL start_time here, or a NULL end_time below, keeps the row out of querySuggestions,
      // because comparisons with NULL are not true.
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

      // conditions has no null branch: it is always bound as the JSON string, which
      // querySuggestions parses back through the same adapter.
      stmt.bindString(8, DatabaseConverters.conditionsAdapter().toJson(value.conditions));
   }
}
