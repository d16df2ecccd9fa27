/*
 * Supplies the fixed SQL that deletes every row of products, which ProductDaoImpl.deleteAll runs.
 */
package com.qualeren.sdk.internal.framework.database;

import app.callbacks.d0_2;
import app.callbacks.y_2;

public class ProductDeleteAllStatement extends d0_2 {
  public ProductDeleteAllStatement(y_2 database) {
    super(database);
  }

  @Override
  public String b() {
    return "DELETE FROM products";
  }
}
