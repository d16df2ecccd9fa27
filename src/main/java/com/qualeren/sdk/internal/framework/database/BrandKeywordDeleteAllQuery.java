/*
 * Supplies the SQL for a reusable statement that deletes every row of brands_keywords; Room
 * compiles it once and hands the same statement out again after each release.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class BrandKeywordDeleteAllQuery extends SharedSQLiteStatement {
   public BrandKeywordDeleteAllQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      String query = "DELETE FROM brands_keywords";
      return query;
   }
}
