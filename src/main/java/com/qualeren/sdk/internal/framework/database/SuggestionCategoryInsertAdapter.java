/*
 * Supplies the insert-or-replace SQL for rows of suggestions_categories, and binds one category
 * entity's id, category text and suggestion rowid to its three placeholders.
 */
package com.qualeren.sdk.internal.framework.database;

import app.callbacks.q_2;
import app.callbacks.y_2;
import s1.f_2;

public class SuggestionCategoryInsertAdapter extends q_2<SuggestionCategoryEntity> {
  public SuggestionCategoryInsertAdapter(y_2 database) {
    super(database);
  }

  @Override
  public String b() {
    // nullif sends an id of 0 as NULL. The rowid value ties this row to a suggestion, and
    // searchSuggestions joins on s.rowid = c.rowid.
    return "INSERT OR REPLACE INTO `suggestions_categories` (`id`,`category`,`rowid`) VALUES (nullif(?, 0),?,?)";
  }


  @Override
  public void d(f_2 stmt, SuggestionCategoryEntity value) {
    stmt.bindLong(1, value.getId());
    if (value.getCategory() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getCategory());
    }
    stmt.bindLong(3, value.getRowid());
  }
}
