// Stand-in for androidx.room.EntityInsertionAdapter under the shortened name the code uses in
// app.callbacks: the same class as m1.q_2, which it extends; g() is insertAndReturnIdsList().
package app.callbacks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class q_2<T> extends m1.q_2<T> {
    public q_2(m1.y_2 database) {
        super(database);
    }

    // insertAndReturnIdsList
    public final List<Long> g(Collection<? extends T> entities) {
        s1.f_2 statement = a();
        try {
            List<Long> result = new ArrayList<>(entities.size());
            for (T entity : entities) {
                d(statement, entity);
                result.add(statement.executeInsert());
            }
            return result;
        } finally {
            c(statement);
        }
    }
}
