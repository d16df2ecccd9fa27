/*
 * Writes a new click count onto the analytics row whose rowid equals the entity's id; every other
 * column keeps its value.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class AnalyticsUpdateClicksAdapter extends EntityDeletionOrUpdateAdapter<AnalyticUpdateClicksEntity> {
   public AnalyticsUpdateClicksAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // With OR ABORT, a constraint failure undoes only this statement and leaves earlier
      // statements in the same transaction in place.
      return "UPDATE OR ABORT `analytics` SET `rowid` = ?,`clicks` = ? WHERE `rowid` = ?";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, AnalyticUpdateClicksEntity value) {
      // The id fills both the SET rowid slot and the WHERE slot, so the rowid never changes: id 4
      // with clicks 9 sets row 4's clicks to 9.
      statement.bindLong(1, value.id);
      statement.bindLong(2, value.clicks);
      statement.bindLong(3, value.id);
   }
}
