/*
 * Rewrites all four columns of the brands_keywords row whose rowid equals the entity's id.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class BrandKeywordUpdateAdapter extends EntityDeletionOrUpdateAdapter<BrandKeywordEntity> {
   public BrandKeywordUpdateAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // With OR REPLACE, if the new values break a uniqueness constraint, SQLite deletes the
      // conflicting row instead of failing the update.
      return "UPDATE OR REPLACE `brands_keywords` SET `rowid` = ?,`uid` = ?,`brand_uid` = ?,`keyword` = ? WHERE `rowid` = ?";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, BrandKeywordEntity value) {
      // The id goes to the SET slot at 1 and the WHERE slot at 5, so for id 9 the statement
      // updates row 9 and its rowid stays 9.
      statement.bindLong(1, value.id);
      if (value.uid == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value.uid);
      }
      if (value.brandUid == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value.brandUid);
      }
      if (value.keyword == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, value.keyword);
      }
      statement.bindLong(5, value.id);
   }
}
