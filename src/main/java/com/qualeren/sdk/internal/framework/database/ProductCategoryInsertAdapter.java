/*
 * Supplies the insert-or-replace SQL for rows of products_categories, and binds one category
 * entity's id, category text and product rowid to that statement's three placeholders.
 */
package com.qualeren.sdk.internal.framework.database;

import app.callbacks.q_2;
import app.callbacks.y_2;
import s1.f_2;

public class ProductCategoryInsertAdapter extends q_2<ProductCategoryEntity> {
  public ProductCategoryInsertAdapter(y_2 database) {
    super(database);
  }

  @Override
  public String b() {
    // nullif sends an id of 0 as NULL. The rowid value ties this row to a product, and
    // ProductDaoImpl joins on p.rowid = c.rowid.
    return "INSERT OR REPLACE INTO `products_categories` (`id`,`category`,`rowid`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public void d(f_2 stmt, ProductCategoryEntity value) {
    stmt.bindLong(1, value.getId());
    if (value.getCategory() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getCategory());
    }
    stmt.bindLong(3, value.getRowid());
  }
}
