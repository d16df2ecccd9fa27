// Stand-in for androidx.room.EntityInsertionAdapter under the shortened name the code uses: d() is
// bind(), e() is insert(Iterable), run on the shared statement as in Room.
package m1;

public abstract class q_2<T> extends d0_2 {
    public q_2(y_2 database) {
        super(database);
    }

    // bind
    public abstract void d(s1.f_2 statement, T entity);

    // insert(Iterable)
    public final void e(Iterable<? extends T> entities) {
        s1.f_2 statement = a();
        try {
            for (T entity : entities) {
                d(statement, entity);
                statement.executeInsert();
            }
        } finally {
            c(statement);
        }
    }
}
