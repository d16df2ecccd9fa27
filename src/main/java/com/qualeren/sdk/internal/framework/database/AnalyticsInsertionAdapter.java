/*
 * Binds an AnalyticEntity into a single INSERT OR REPLACE on the analytics table, filling the five
 * columns in the order the statement lists them.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class AnalyticsInsertionAdapter extends EntityInsertionAdapter<AnalyticEntity> {
   public AnalyticsInsertionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns a fresh rowid; an id of 7
      // writes row 7, replacing any row already stored there.
      return "INSERT OR REPLACE INTO `analytics` (`rowid`,`uid`,`type`,`clicks`,`impressions`) VALUES (nullif(?, 0),?,?,?,?)";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, AnalyticEntity value) {
      statement.bindLong(1, value.id);
      // A null uid or type is bound as SQL NULL.
      if (value.uid == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value.uid);
      }
      if (value.type == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value.type);
      }
      statement.bindLong(4, value.clicks);
      statement.bindLong(5, value.impressions);
   }
}
