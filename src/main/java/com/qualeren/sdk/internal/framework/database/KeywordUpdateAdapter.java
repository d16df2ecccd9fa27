/*
 * Updates the products_keywords row matched by the entity's rowid, rewriting all four columns from
 * a KeywordEntity and binding null strings as SQL NULL.
 */
package com.qualeren.sdk.internal.framework.database;

import persistence.DatabaseConnection;
import persistence.EntityUpdateAdapter;
import sqlitesupport.CompiledStatement;

public class KeywordUpdateAdapter extends EntityUpdateAdapter {
  public KeywordUpdateAdapter(DatabaseConnection __db) {
    super(__db);
  }

  @Override
  public String createSql() {
    // OR REPLACE means a unique-constraint clash during the update deletes the conflicting row
    // instead of failing the statement.
    return "UPDATE OR REPLACE `products_keywords` SET `rowid` = ?,`uid` = ?,`product_uid` = ?,`keyword` = ? WHERE `rowid` = ?";
  }

  @Override
  public void bind(CompiledStatement stmt, Object o) {
    KeywordEntity value = (KeywordEntity) o;
    stmt.bindLong(1, value.rowid);
    if (value.uid == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.uid);
    }
    if (value.productUid == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.productUid);
    }
    if (value.keyword == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.keyword);
    }
    // The fifth placeholder is the WHERE rowid, bound from the same field as the first, so a row
    // keeps its rowid while its other columns change.
    stmt.bindLong(5, value.rowid);
  }
}
