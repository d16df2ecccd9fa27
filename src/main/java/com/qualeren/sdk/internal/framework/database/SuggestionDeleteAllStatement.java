/*
 * Supplies the fixed SQL that deletes every row of suggestions, which SuggestionDaoImpl.deleteAll
 * runs.
 */
package com.qualeren.sdk.internal.framework.database;

import app.callbacks.d0_2;
import app.callbacks.y_2;

public class SuggestionDeleteAllStatement extends d0_2 {
  public SuggestionDeleteAllStatement(y_2 database) {
    super(database);
  }

  @Override
  public String b() {
    return "DELETE FROM suggestions";
  }
}
