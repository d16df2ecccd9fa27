// Stand-in for androidx.room.RoomSQLiteQuery under the renamed name the vibes DAO code uses (the real
// class is final): holds a real pooled query (through m1.b0_2) and hands every call on to it.
package app.callbacks;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public class LoadingAdapter implements SupportSQLiteQuery {
    private final m1.b0_2 real;

    protected LoadingAdapter(String query, int argumentCount) {
        this.real = m1.b0_2.g(query, argumentCount);
    }

    public static LoadingAdapter acquire(String query, int argumentCount) {
        return new LoadingAdapter(query, argumentCount);
    }

    public void release() {
        real.o();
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
