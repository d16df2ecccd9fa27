// Stand-in for androidx.room.RoomSQLiteQuery under the renamed name ProductKeywordDao uses (the real
// class is final): holds a real pooled query and hands every call on to it.
package persistence;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class PooledQuery implements SupportSQLiteQuery {
    private final RoomSQLiteQuery real;

    private PooledQuery(RoomSQLiteQuery real) {
        this.real = real;
    }

    public static PooledQuery acquire(String query, int argumentCount) {
        return new PooledQuery(RoomSQLiteQuery.acquire(query, argumentCount));
    }

    public void release() {
        real.release();
    }

    public void bindNull(int index) {
        real.bindNull(index);
    }

    public void bindString(int index, String value) {
        real.bindString(index, value);
    }

    public void bindLong(int index, long value) {
        real.bindLong(index, value);
    }

    @Override
    public String getSql() {
        return real.getSql();
    }

    @Override
    public int getArgCount() {
        return real.getArgCount();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        real.bindTo(statement);
    }
}
