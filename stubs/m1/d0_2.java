// Stand-in for androidx.room.SharedSQLiteStatement under the shortened name the code uses: one cached
// statement guarded by a lock flag, as in Room. The callers read the lock (a) and the cached statement
// (c) directly, so they are fields here; the statements come from the real RoomDatabase.
package m1;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class d0_2 {
    // lock
    public final AtomicBoolean a = new AtomicBoolean(false);
    private final y_2 database;
    // the cached statement
    public volatile s1.f_2 c;

    public d0_2(y_2 database) {
        this.database = database;
    }

    // createQuery
    public abstract String b();

    // acquire
    public s1.f_2 a() {
        database.a();
        if (!a.compareAndSet(false, true)) {
            return database.d(b());
        }
        if (c == null) {
            c = database.d(b());
        }
        return c;
    }

    // release
    public void c(s1.f_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
