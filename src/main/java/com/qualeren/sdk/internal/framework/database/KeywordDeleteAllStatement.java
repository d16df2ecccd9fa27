/*
 * Shared statement that removes every row of products_keywords; ProductKeywordDao acquires it,
 * runs it in a transaction and releases it.
 */
package com.qualeren.sdk.internal.framework.database;

import persistence.DatabaseConnection;
import app.callbacks.SharedSqlStatement;

public class KeywordDeleteAllStatement extends SharedSqlStatement {
  public KeywordDeleteAllStatement(DatabaseConnection __db) {
    super(__db);
  }

  @Override
  public String createSql() {
    final String _query = "DELETE FROM products_keywords";
    return _query;
  }
}
