/*
 * Turns each row of a query cursor into a VibeEntity, and hands the database, query, two flags and
 * string arguments from the constructor to the o1.a_2 base.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import androidx.room.util.CursorUtil;

public class ContentItemQuery extends o1.a_2<VibeEntity> {
    public ContentItemQuery(m1.y_2 appDatabase, m1.b0_2 sqlQuery, boolean z, boolean z2, String... strArr) {
        super(appDatabase, sqlQuery, z, z2, strArr);
    }

    @Override
    public List<VibeEntity> b(Cursor cursor) {
        // Column positions are looked up once, before the loop; if any of the ten columns is
        // missing, getColumnIndexOrThrow throws before any row is read.
        int rowidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
        int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
        int mochaRankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mocha_rank");
        int featuredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "featured");
        int creativesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creatives");
        int keywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
        // The list is sized to the row count so it need not grow. The loop starts from the
        // cursor's current position, so rows already passed are left out.
        ArrayList<VibeEntity> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            int i = cursor.getInt(rowidIndex);
            // Text columns that hold NULL become null instead of being read with getString;
            // creatives and keywords follow the same rule when the entity is built.
            String string = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
            String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
            long createdAt = cursor.getLong(createdAtIndex);
            String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
            int mochaRank = cursor.getInt(mochaRankIndex);
            // featured is stored as an integer: NULL stays null, 0 becomes false, and any other
            // value, such as 1 or 2, becomes true.
            Integer featuredValue = cursor.isNull(featuredIndex) ? null : Integer.valueOf(cursor.getInt(featuredIndex));
            Boolean featured = featuredValue == null ? null : Boolean.valueOf(featuredValue.intValue() != 0);
            arrayList.add(new VibeEntity(i, string, type, createdAt, name, thumbnail, mochaRank, featured, cursor.isNull(creativesIndex) ? null : cursor.getString(creativesIndex), cursor.isNull(keywordsIndex) ? null : cursor.getString(keywordsIndex)));
        }
        return arrayList;
    }
}
