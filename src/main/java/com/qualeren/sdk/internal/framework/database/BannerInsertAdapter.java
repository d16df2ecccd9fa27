/*
 * Supplies the insert-or-replace SQL for banners and binds one BannerEntity to its three
 * parameters.
 */
package com.qualeren.sdk.internal.framework.database;

public class BannerInsertAdapter extends m1.q_2<BannerEntity> {
   public BannerInsertAdapter(m1.y_2 database) {
      super(database);
   }

   @Override
   public String b() {
      // nullif(?, 0) turns a rowId of 0 into NULL, so SQLite assigns a new rowid; a non-zero rowId
      // replaces any row that already has it.
      return "INSERT OR REPLACE INTO `banners` (`rowid`,`uid`,`json`) VALUES (nullif(?, 0),?,?)";
   }

   @Override
   public void d(s1.f_2 stmt, BannerEntity value) {
      stmt.bindLong(1, value.rowId);
      if (value.uid == null) {
         stmt.bindNull(2);
      } else {
         stmt.bindString(2, value.uid);
      }

      if (value.json == null) {
         stmt.bindNull(3);
      } else {
         stmt.bindString(3, value.json);
      }

   }
}
