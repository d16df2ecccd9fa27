// Stand-in for androidx.room.EntityDeletionOrUpdateAdapter under the shortened name the code uses: d()
// is bind(), f() is handleMultiple(Iterable), run on the shared statement as in Room.
package m1;

public abstract class p_2<T> extends d0_2 {
    public p_2(y_2 database) {
        super(database);
    }

    // bind
    public abstract void d(s1.f_2 statement, T entity);

    // handleMultiple(Iterable)
    public final int f(Iterable<? extends T> entities) {
        s1.f_2 statement = a();
        try {
            int total = 0;
            for (T entity : entities) {
                d(statement, entity);
                total += statement.executeUpdateDelete();
            }
            return total;
        } finally {
            c(statement);
        }
    }
}
