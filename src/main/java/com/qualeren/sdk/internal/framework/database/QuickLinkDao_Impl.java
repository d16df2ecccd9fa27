/*
 * Reads and writes the quicklinks table and attaches to each quick link its matching row from the
 * analytics table. Writes go through the insertion adapter and the shared delete statement, while
 * reads build a new query object on each call. getAll joins the two tables in memory through
 * loadAnalytics rather than in SQL. Each method calls database.b() before touching data. insert,
 * getAll and deleteAll wrap their work in a(), k(), q() and l(): l() runs on both success and
 * failure, and q() is reached only when the work did not throw.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class QuickLinkDao_Impl implements QuickLinkDao {
    public final m1.y_2 database;
    public final m1.q_2<QuickLinkEntity> insertionAdapter;
    public final m1.d0_2 deleteAllStatement;

    public QuickLinkDao_Impl(m1.y_2 appDatabase) {
        this.database = appDatabase;
        this.insertionAdapter = new QuickLinkInsertionAdapter(appDatabase);
        new AtomicBoolean(false);
        this.deleteAllStatement = new QuickLinkDeleteAllStatement(appDatabase);
    }

    @Override
    public int count() {
        // If the cursor yields no row, the method returns 0.
        m1.b0_2 acquire = m1.b0_2.g("SELECT COUNT() FROM quicklinks", 0);
        this.database.b();
        Cursor cursor = DBUtil.query(this.database, acquire, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            acquire.o();
        }
    }

    @Override
    public void insert(List<QuickLinkEntity> list) {
        this.database.b();
        m1.y_2 appDatabase = this.database;
        appDatabase.a();
        appDatabase.k();
        try {
            // If e(list) throws, q() is skipped, but l() still runs in the finally block.
            this.insertionAdapter.e(list);
            this.database.q();
        } finally {
            this.database.l();
        }
    }

    @Override
    public List<QuickLinkWithLinks> getAll() {
        m1.b0_2 acquire = m1.b0_2.g("SELECT * FROM quicklinks", 0);
        this.database.b();
        m1.y_2 appDatabase = this.database;
        appDatabase.a();
        appDatabase.k();
        try {
            Cursor cursor = DBUtil.query(this.database, acquire, true, null);
            try {
                int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
                int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                // First pass: each uid goes in as a key with a null value, so duplicate uids
                // collapse into one entry and one analytics lookup.
                androidx.collection.a_2<String, AnalyticEntity> analyticsMap = new androidx.collection.a_2<>();
                while (cursor.moveToNext()) {
                    analyticsMap.put(cursor.getString(uidIndex), null);
                }
                // Rewinds to before the first row so the second pass starts from the top again;
                // without this the second loop would see no rows.
                cursor.moveToPosition(-1);
                // Fills in the values of analyticsMap in place; uids with no analytics row keep a
                // null value.
                loadAnalytics(analyticsMap);
                ArrayList<QuickLinkWithLinks> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // A QuickLinkEntity is built unless all five columns are NULL, in which case
                    // the wrapper holds null. The analytics entry is looked up by the same uid
                    // string that the first pass used.
                    arrayList.add(new QuickLinkWithLinks((cursor.isNull(uidIndex) && cursor.isNull(titleIndex) && cursor.isNull(linkIndex) && cursor.isNull(thumbnailIndex) && cursor.isNull(valueIndex)) ? null : new QuickLinkEntity(cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex), cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex), cursor.isNull(valueIndex) ? null : Double.valueOf(cursor.getDouble(valueIndex))), analyticsMap.get(cursor.getString(uidIndex))));
                }
                // q() is reached only after every row has been mapped without an exception.
                this.database.q();
                return arrayList;
            } finally {
                cursor.close();
                acquire.o();
            }
        } finally {
            this.database.l();
        }
    }

    @Override
    public void deleteAll() {
        this.database.b();
        // The statement is acquired before the a() and k() calls, so it is held for the whole
        // delete.
        s1.f_2 acquire = this.deleteAllStatement.a();
        m1.y_2 appDatabase = this.database;
        appDatabase.a();
        appDatabase.k();
        try {
            acquire.executeUpdateDelete();
            this.database.q();
        } catch (Throwable th) {
            this.database.l();
            this.deleteAllStatement.c(acquire);
            throw th;
        }
        this.database.l();
        // Release the shared statement so it can be reused
        m1.d0_2 statement = this.deleteAllStatement;
        // Only the cached instance is released; a statement that differs from statement.c is left
        // untouched.
        if (acquire == statement.c) {
            statement.a.set(false);
        }
    }

    /**
     * Replaces the null values in the caller's analyticsMap with AnalyticEntity rows whose uid
     * matches a key. It works in place, and an empty map returns without running a query.
     */
    public final void loadAnalytics(androidx.collection.a_2<String, AnalyticEntity> analyticsMap) {
        Set<String> keySet = analyticsMap.keySet();
        if (!keySet.isEmpty()) {
            // SQLite limits the number of bound parameters, so large key sets are loaded in chunks of 999
            if (analyticsMap.r > 999) {
                // For example, 2500 keys give chunks of 999, 999 and 502. Each chunk holds at most
                // 999 keys, so the recursive call takes the single-query path below.
                androidx.collection.a_2<String, AnalyticEntity> chunk = new androidx.collection.a_2<>(999);
                int size = analyticsMap.r;
                int index = 0;
                int chunkSize = 0;
                while (index < size) {
                    chunk.put(analyticsMap.h(index), null);
                    index++;
                    chunkSize++;
                    if (chunkSize == 999) {
                        loadAnalytics(chunk);
                        // putAll copies the loaded values back. The keys already exist in
                        // analyticsMap, so its size stays the same and the index loop is
                        // unaffected.
                        analyticsMap.putAll(chunk);
                        chunk = new androidx.collection.a_2<>(999);
                        chunkSize = 0;
                    }
                }
                if (chunkSize > 0) {
                    loadAnalytics(chunk);
                    analyticsMap.putAll(chunk);
                    return;
                }
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT `rowid`,`uid`,`type`,`clicks`,`impressions` FROM `analytics` WHERE `uid` IN (");
            int size = keySet.size();
            // One placeholder per key, bound in iteration order starting at index 1; three keys
            // give IN (?,?,?), bound at positions 1, 2 and 3.
            StringUtil.appendPlaceholders(sb, size);
            sb.append(")");
            m1.b0_2 acquire = m1.b0_2.g(sb.toString(), 0 + size);
            Iterator<String> it = keySet.iterator();
            int argIndex = 1;
            while (it.hasNext()) {
                String str = it.next();
                // A null key is bound as SQL NULL, which an IN test never matches, so that key
                // keeps a null value.
                if (str == null) {
                    acquire.bindNull(argIndex);
                } else {
                    acquire.bindString(argIndex, str);
                }
                argIndex++;
            }
            Cursor cursor = DBUtil.query(this.database, acquire, false, null);
            try {
                int keyIndex = CursorUtil.getColumnIndex(cursor, "uid");
                // If the result has no uid column, nothing is loaded and every value stays null.
                if (keyIndex != -1) {
                    int rowidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int clicksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clicks");
                    int impressionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "impressions");
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(keyIndex);
                        // Rows whose uid is not a requested key are ignored; if several rows share
                        // a uid, the last one read wins.
                        if (analyticsMap.containsKey(string)) {
                            analyticsMap.put(string, new AnalyticEntity(cursor.getInt(rowidIndex), cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex), cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.getInt(clicksIndex), cursor.getInt(impressionsIndex)));
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }
}
