/*
 * Turns a cursor over vibes rows into a list of VibeEntity objects, one for each remaining row.
 * VibeDaoImpl builds it over the join of vibes and vibes_categories. The constructor passes its
 * database, query, flags and table names straight to the superclass. b(Cursor) is the conversion
 * step: it looks up every column by name once, then walks the rows and builds an entity from each.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.b0_2;
import app.callbacks.y_2;
import o1.a_2;
import androidx.room.util.CursorUtil;

public class VibeJoinPagingSource extends a_2<VibeEntity> {
    public VibeJoinPagingSource(y_2 database, b0_2 query, boolean ownsQuery, boolean isStale, String... tables) {
        super(database, query, ownsQuery, isStale, tables);
    }

    @Override
    public List<VibeEntity> b(Cursor cursor) {
        // Each lookup throws IllegalArgumentException if the result has no column by that name, so
        // any query given to this class must return all ten vibes columns, rowid included, under
        // these exact names.
        final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
        final int _cursorIndexOfMochaRank = CursorUtil.getColumnIndexOrThrow(cursor, "mocha_rank");
        final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(cursor, "featured");
        final int _cursorIndexOfCreatives = CursorUtil.getColumnIndexOrThrow(cursor, "creatives");
        final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
        // getCount only presizes the list. Rows are added as they are read, so an empty cursor
        // yields an empty list.
        final List<VibeEntity> _result = new ArrayList<VibeEntity>(cursor.getCount());
        // The walk starts wherever the cursor currently sits. b never rewinds or closes it, so the
        // cursor's lifetime stays with the caller.
        while (cursor.moveToNext()) {
            final VibeEntity _item;
            final int _tmpRowid;
            // rowid, created_at and mocha_rank are read with no null check, and Android's SQLite
            // cursor reads a NULL in them as 0.
            _tmpRowid = cursor.getInt(_cursorIndexOfRowid);
            final String _tmpUid;
            if (cursor.isNull(_cursorIndexOfUid)) {
                _tmpUid = null;
            } else {
                _tmpUid = cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpType;
            if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
            } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpName;
            if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
            } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
            }
            final String _tmpThumbnail;
            if (cursor.isNull(_cursorIndexOfThumbnail)) {
                _tmpThumbnail = null;
            } else {
                _tmpThumbnail = cursor.getString(_cursorIndexOfThumbnail);
            }
            final int _tmpMochaRank;
            _tmpMochaRank = cursor.getInt(_cursorIndexOfMochaRank);
            final Boolean _tmpFeatured;
            final Integer _tmp;
            if (cursor.isNull(_cursorIndexOfFeatured)) {
                _tmp = null;
            } else {
                _tmp = cursor.getInt(_cursorIndexOfFeatured);
            }
            // NULL stays null, 0 becomes false, and any other integer becomes true; for example, 2
            // gives true.
            _tmpFeatured = _tmp == null ? null : _tmp != 0;
            final String _tmpCreatives;
            if (cursor.isNull(_cursorIndexOfCreatives)) {
                _tmpCreatives = null;
            } else {
                _tmpCreatives = cursor.getString(_cursorIndexOfCreatives);
            }
            final String _tmpKeywords;
            if (cursor.isNull(_cursorIndexOfKeywords)) {
                _tmpKeywords = null;
            } else {
                _tmpKeywords = cursor.getString(_cursorIndexOfKeywords);
            }
            // The arguments follow the column order that VibeInsertionAdapter binds: rowid, uid,
            // type, createdAt, name, thumbnail, mochaRank, featured, creatives, keywords.
            _item = new VibeEntity(_tmpRowid,_tmpUid,_tmpType,_tmpCreatedAt,_tmpName,_tmpThumbnail,_tmpMochaRank,_tmpFeatured,_tmpCreatives,_tmpKeywords);
            _result.add(_item);
        }
        return _result;
    }

}
