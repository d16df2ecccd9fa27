/*
 * Binds a BrandKeywordEntity into one INSERT OR REPLACE on brands_keywords, passing the id, uid,
 * brand uid and keyword in that order.
 */
package com.qualeren.sdk.internal.framework.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class BrandKeywordInsertionAdapter extends EntityInsertionAdapter<BrandKeywordEntity> {
   public BrandKeywordInsertionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      // nullif turns an id of 0 into NULL, so SQLite assigns a new rowid; any other id writes that
      // rowid and replaces a row that already holds it.
      return "INSERT OR REPLACE INTO `brands_keywords` (`rowid`,`uid`,`brand_uid`,`keyword`) VALUES (nullif(?, 0),?,?,?)";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, BrandKeywordEntity value) {
      statement.bindLong(1, value.id);
      // Each text field that is null on the entity is bound as SQL NULL, so uid, brand_uid and
      // keyword may each be stored empty.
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
   }
}
