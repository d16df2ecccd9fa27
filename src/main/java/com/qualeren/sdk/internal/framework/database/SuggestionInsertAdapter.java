/*
 * Supplies the insert-or-replace SQL for suggestions and binds one entity's id, uid and value to
 * its three placeholders.
 */
package com.qualeren.sdk.internal.framework.database;

import app.callbacks.q_2;
import app.callbacks.y_2;
import s1.f_2;

public class SuggestionInsertAdapter extends q_2<SuggestionEntity> {
  public SuggestionInsertAdapter(y_2 database) {
    super(database);
  }

  @Override
  public String b() {
    // nullif turns an id of 0 into NULL, so SQLite assigns a new rowid. A colliding row is
    // replaced.
    return "INSERT OR REPLACE INTO `suggestions` (`rowid`,`uid`,`value`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void d(f_2 stmt, SuggestionEntity value) {
    stmt.bindLong(1, value.getId());
    if (value.getUid() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getUid());
    }
    stmt.bindLong(3, value.getValue());
  }
}
