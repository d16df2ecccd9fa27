/*
 * Binds each VibeEntity field to the ten placeholders of an INSERT OR REPLACE into vibes, in the
 * order of the column list in b. Null strings are bound as SQL NULL, and the Boolean featured flag
 * is stored as 1, 0 or NULL.
 */
package com.qualeren.sdk.internal.framework.database;

import app.callbacks.q_2;
import app.callbacks.y_2;
import s1.f_2;

public class VibeInsertionAdapter extends q_2<VibeEntity> {
    public VibeInsertionAdapter(y_2 database) {
        super(database);
    }

    @Override
    public void d(f_2 statement, VibeEntity vibe) {
        // Slot 1 feeds nullif(?, 0), so a rowid of 0 is inserted as NULL, which leaves SQLite to
        // assign the rowid.
        statement.bindLong(1, vibe.rowid);
        if (vibe.uid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, vibe.uid);
        }
        if (vibe.type == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, vibe.type);
        }
        statement.bindLong(4, vibe.createdAt);
        if (vibe.name == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, vibe.name);
        }
        if (vibe.thumbnail == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, vibe.thumbnail);
        }
        statement.bindLong(7, vibe.mochaRank);
        // Three states map as follows: true gives 1, false gives 0 and null gives NULL. The DAO's
        // readers turn any nonzero value back into true.
        Integer featuredInt = vibe.featured == null ? null : (vibe.featured ? 1 : 0);
        if (featuredInt == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, featuredInt);
        }
        if (vibe.creatives == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, vibe.creatives);
        }
        if (vibe.keywords == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, vibe.keywords);
        }
    }

    @Override
    public String b() {
        // With OR REPLACE, a row that clashes with an existing key or unique value replaces that
        // row instead of failing the insert.
        return "INSERT OR REPLACE INTO `vibes` (`rowid`,`uid`,`type`,`created_at`,`name`,`thumbnail`,`mocha_rank`,`featured`,`creatives`,`keywords`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
