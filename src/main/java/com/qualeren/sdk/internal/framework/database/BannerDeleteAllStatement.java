/*
 * Supplies the SQL that removes every row of banners, used by BannerDatabaseDao.deleteAll.
 */
package com.qualeren.sdk.internal.framework.database;

public class BannerDeleteAllStatement extends m1.d0_2 {
   public BannerDeleteAllStatement(m1.y_2 database) {
      super(database);
   }

   @Override
   public String b() {
      return "DELETE FROM banners";
   }
}
