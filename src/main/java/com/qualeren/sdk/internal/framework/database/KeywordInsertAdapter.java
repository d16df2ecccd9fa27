/*
 * Writes KeywordEntity rows into products_keywords with INSERT OR REPLACE, binding rowid, uid,
 * product uid and keyword in that order to the four placeholders; null strings are bound as SQL
 * NULL.
 */
package com.qualeren.sdk.internal.framework.database;

import persistence.DatabaseConnection;
import persistence.EntityInsertAdapter;
import sqlitesupport.CompiledStatement;

public class KeywordInsertAdapter extends EntityInsertAdapter {
  public KeywordInsertAdapter(DatabaseConnection __db) {
    super(__db);
  }

  @Override
  public String createSql() {
    // nullif turns a rowid of 0 into NULL, so SQLite assigns a fresh rowid; any other rowid
    // replaces the existing row that has that id.
    return "INSERT OR REPLACE INTO `products_keywords` (`rowid`,`uid`,`product_uid`,`keyword`) VALUES (nullif(?, 0),?,?,?)";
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
  }
}
