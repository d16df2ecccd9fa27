// Stand-in for androidx.room.RoomSQLiteQuery under the shortened name the code uses (the real class is
// final); hands on to a real pooled RoomSQLiteQuery. g() is acquire(), o() is release().
package m1;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public class b0_2 implements SupportSQLiteQuery, SupportSQLiteProgram {
    private final RoomSQLiteQuery real;

    protected b0_2(RoomSQLiteQuery real) {
        this.real = real;
    }

    /**
     * Each call returns a new wrapper, unlike RoomSQLiteQuery.acquire, which can return the same
     * pooled object again once it has been released.
     */
    public static b0_2 g(String query, int argumentCount) {
        return new b0_2(RoomSQLiteQuery.acquire(query, argumentCount));
    }

    public void o() {
        real.release();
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

    @Override
    public void bindNull(int index) {
        real.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        real.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        real.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        real.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        real.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        real.clearBindings();
    }

    @Override
    public void close() {
        real.close();
    }
}
