/*
 * Supplies the SQL that empties triggers, used by TriggerDatabaseDao.deleteAll.
 */
package com.qualeren.sdk.internal.framework.database;

public class TriggerDeleteAllStatement extends m1.d0_2 {
   public TriggerDeleteAllStatement(m1.y_2 database) {
      super(database);
   }

   @Override
   public String b() {
      return "DELETE FROM triggers";
   }
}
