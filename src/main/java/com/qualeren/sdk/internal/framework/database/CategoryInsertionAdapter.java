/*
 * Binds a VibeCategory's id, category and rowid into one INSERT OR REPLACE row for
 * vibes_categories, and a null category is stored as SQL NULL.
 */
package com.qualeren.sdk.internal.framework.database;

import app.callbacks.q_2;
import app.callbacks.y_2;
import s1.f_2;

public class CategoryInsertionAdapter extends q_2<VibeCategory> {
    public CategoryInsertionAdapter(y_2 database) {
        super(database);
    }

    @Override
    public void d(f_2 statement, VibeCategory tmp) {
        statement.bindLong(1, tmp.id);
        if (tmp.category == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, tmp.category);
        }
        statement.bindLong(3, tmp.rowid);
    }

    @Override
    public String b() {
        // nullif(?, 0) turns an id of 0 into NULL, so a zero id is never written as the literal 0.
        return "INSERT OR REPLACE INTO `vibes_categories` (`id`,`category`,`rowid`) VALUES (nullif(?, 0),?,?)";
    }
}
