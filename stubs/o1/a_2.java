// Stand-in for androidx.room.paging.LimitOffsetDataSource under the shortened name the code uses. The
// real class extends Paging 2's PositionalDataSource, which is not on the class path, so it extends the
// DataSource stand-in (j1.f_2) and its paging work is written here as in Room, on the real RoomDatabase
// and RoomSQLiteQuery: b() is convertRows().
package o1;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Unlike Room's class, this stub has no loadInitial and no callback form of loadRange, so nothing
 * here clamps a start position to countItems(); pages are read only through loadRange(int, int).
 */
public abstract class a_2<T> extends j1.f_2<Integer, T> {
    private final RoomDatabase db;
    private final SupportSQLiteQuery sourceQuery;
    private final String countQuery;
    private final String limitOffsetQuery;
    private final boolean inTransaction;
    private final InvalidationTracker.Observer observer;
    private final AtomicBoolean registeredObserver = new AtomicBoolean(false);

    protected a_2(RoomDatabase db, SupportSQLiteQuery query, boolean inTransaction,
            boolean registerObserverImmediately, String... tables) {
        this.db = db;
        this.sourceQuery = query;
        this.inTransaction = inTransaction;
        this.countQuery = "SELECT COUNT(*) FROM ( " + query.getSql() + " )";
        this.limitOffsetQuery = "SELECT * FROM ( " + query.getSql() + " ) LIMIT ? OFFSET ?";
        this.observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(@NonNull Set<String> changedTables) {
                invalidate();
            }
        };
        if (registerObserverImmediately) {
            registerObserverIfNecessary();
        }
    }

    private void registerObserverIfNecessary() {
        if (registeredObserver.compareAndSet(false, true)) {
            db.getInvalidationTracker().addWeakObserver(observer);
        }
    }

    // convertRows
    public abstract List<T> b(Cursor cursor);

    public int countItems() {
        registerObserverIfNecessary();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(countQuery, sourceQuery.getArgCount());
        sourceQuery.bindTo(query);
        Cursor cursor = db.query(query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public boolean isInvalid() {
        registerObserverIfNecessary();
        db.getInvalidationTracker().refreshVersionsSync();
        return super.isInvalid();
    }

    @SuppressWarnings("deprecation")
    public List<T> loadRange(int startPosition, int loadCount) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(limitOffsetQuery, sourceQuery.getArgCount() + 2);
        sourceQuery.bindTo(query);
        query.bindLong(query.getArgCount() - 1, loadCount);
        query.bindLong(query.getArgCount(), startPosition);
        if (inTransaction) {
            db.beginTransaction();
        }
        Cursor cursor = null;
        try {
            cursor = db.query(query);
            List<T> rows = b(cursor);
            if (inTransaction) {
                db.setTransactionSuccessful();
            }
            return rows;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (inTransaction) {
                db.endTransaction();
            }
            query.release();
        }
    }
}
