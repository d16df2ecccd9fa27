/*
 * Supplies the insert-or-replace SQL for the products table and binds one product entity's 14
 * fields to its placeholders in column order. ProductDaoImpl uses this adapter for inserts and
 * reuses its binding method for positions 1 to 14 of its update statement. The column order here
 * therefore fixes the order that the update's SET list must follow.
 */
package com.qualeren.sdk.internal.framework.database;

import app.callbacks.q_2;
import app.callbacks.y_2;
import s1.f_2;

public class ProductInsertAdapter extends q_2<ProductEntity> {
  public ProductInsertAdapter(y_2 database) {
    super(database);
  }

  @Override
  public String b() {
    // OR REPLACE replaces an existing row when the new row collides with it on a unique key.
    // nullif turns an id of 0 into NULL, and a NULL rowid lets SQLite assign a new rowid, so new
    // entities can carry id 0.
    return "INSERT OR REPLACE INTO `products` (`rowid`,`uid`,`name`,`short_name`,`sector`,`price`,`link`,`offer_label`,`mocha_rank`,`root_domain`,`site`,`thumbnail`,`logo`,`keywords`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void d(f_2 stmt, ProductEntity value) {
    // Positions follow the column list above: 1 is rowid, 2 is uid, and so on up to 14 for
    // keywords.
    stmt.bindLong(1, value.getId());
    if (value.getUid() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getUid());
    }
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    if (value.getShortName() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getShortName());
    }
    if (value.getSector() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getSector());
    }
    if (value.getPrice() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getPrice());
    }
    if (value.getLink() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getLink());
    }
    if (value.getOfferLabel() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getOfferLabel());
    }
    // mocha_rank is a primitive value, so it is bound with no null branch.
    stmt.bindLong(9, value.getMochaRank());
    if (value.getRootDomain() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getRootDomain());
    }
    if (value.getSite() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getSite());
    }
    if (value.getThumbnail() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getThumbnail());
    }
    if (value.getLogo() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getLogo());
    }
    final String _tmp;
    // Keywords are joined into one string, and a null result is stored as NULL.
    _tmp = DatabaseConverters.INSTANCE.joinStrings(value.getKeywords());
    if (_tmp == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, _tmp);
    }
  }
}
