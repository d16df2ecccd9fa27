/*
 * Writes a new impression count onto the analytics row whose rowid equals the entity's id, and
 * changes no other column.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class AnalyticsUpdateImpressionsAdapter extends EntityDeletionOrUpdateAdapter<AnalyticUpdateImpressionsEntity> {
   public AnalyticsUpdateImpressionsAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "UPDATE OR ABORT `analytics` SET `rowid` = ?,`impressions` = ? WHERE `rowid` = ?";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, AnalyticUpdateImpressionsEntity value) {
      // Slots 1 and 3 both take the id, which keeps the rowid fixed: id 4 with impressions 12
      // gives row 4 an impressions value of 12.
      statement.bindLong(1, value.id);
      statement.bindLong(2, value.impressions);
      statement.bindLong(3, value.id);
   }
}
