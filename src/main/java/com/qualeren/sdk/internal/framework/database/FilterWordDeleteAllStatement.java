/*
 * Supplies the SQL that empties filter_words, used by FilterWordDatabaseDao.deleteAll.
 */
package com.qualeren.sdk.internal.framework.database;

public class FilterWordDeleteAllStatement extends m1.d0_2 {
   public FilterWordDeleteAllStatement(m1.y_2 database) {
      super(database);
   }

   @Override
   public String b() {
      return "DELETE FROM filter_words";
   }
}
