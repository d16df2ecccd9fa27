/*
 * Supplies the update SQL for banners and binds one BannerEntity to it, writing SQL NULL for a
 * null uid or json.
 */
package com.qualeren.sdk.internal.framework.database;

public class BannerUpdateAdapter extends m1.p_2<BannerEntity> {
   public BannerUpdateAdapter(m1.y_2 database) {
      super(database);
   }

   @Override
   public String b() {
      return "UPDATE OR REPLACE `banners` SET `rowid` = ?,`uid` = ?,`json` = ? WHERE `rowid` = ?";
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

      // rowId fills both SET rowid and WHERE rowid, so the row is found by rowId, keeps that
      // rowid, and only uid and json change.
      stmt.bindLong(4, value.rowId);
   }
}
