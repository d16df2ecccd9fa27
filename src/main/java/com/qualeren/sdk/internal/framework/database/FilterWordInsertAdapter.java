/*
 * Supplies the insert-or-replace SQL for filter_words and binds one FilterWordEntity, writing SQL
 * NULL for a null name or diffUid.
 */
package com.qualeren.sdk.internal.framework.database;

public class FilterWordInsertAdapter extends m1.q_2<FilterWordEntity> {
   public FilterWordInsertAdapter(m1.y_2 database) {
      super(database);
   }

   @Override
   public String b() {
      // nullif(?, 0) makes a rowId of 0 NULL so SQLite assigns a rowid; any other rowId replaces
      // the row holding it.
      return "INSERT OR REPLACE INTO `filter_words` (`rowid`,`name`,`diff_uid`) VALUES (nullif(?, 0),?,?)";
   }

   @Override
   public void d(s1.f_2 stmt, FilterWordEntity value) {
      stmt.bindLong(1, value.rowId);
      if (value.name == null) {
         stmt.bindNull(2);
      } else {
         stmt.bindString(2, value.name);
      }

      if (value.diffUid == null) {
         stmt.bindNull(3);
      } else {
         stmt.bindString(3, value.diffUid);
      }

   }
}
