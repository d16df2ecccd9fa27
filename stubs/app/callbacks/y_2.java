// Stand-in for androidx.room.RoomDatabase under the shortened name the code uses in app.callbacks: the
// same class as m1.y_2, which it extends through persistence.DatabaseConnection (so one database serves
// DAO code written against either name), plus what the generated database classes override and read.
// c() is clearAllTables(), e() createInvalidationTracker(), f() createOpenHelper(), i()
// getRequiredTypeConverters(), m() internalInitInvalidationTracker(); a is the open database, d the
// open helper, g the callbacks; a_2 is RoomDatabase.Builder, b_2 RoomDatabase.Callback.
package app.callbacks;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class y_2 extends persistence.DatabaseConnection {
    // mDatabase
    public volatile SupportSQLiteDatabase a;
    // the open helper
    public SupportSQLiteOpenHelper d;
    // mCallbacks
    public List<b_2> g;

    // clearAllTables
    public abstract void c();

    // createInvalidationTracker
    public abstract InvalidationTracker e();

    // createOpenHelper
    public abstract SupportSQLiteOpenHelper f(n_2 config);

    // getRequiredTypeConverters
    public Map<Class<?>, List<Class<?>>> i() {
        return Collections.emptyMap();
    }

    // internalInitInvalidationTracker
    public void m(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        d = getOpenHelper();
        if (mCallbacks != null) {
            List<b_2> callbacks = new ArrayList<>(mCallbacks.size());
            for (RoomDatabase.Callback callback : mCallbacks) {
                callbacks.add(new b_2(callback));
            }
            g = callbacks;
        }
    }

    @Override
    public void clearAllTables() {
        c();
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return e();
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return f(new n_2(config));
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return i();
    }

    // RoomDatabase.Builder: i is requireMigration, j allowDestructiveMigrationOnDowngrade, b() build().
    public static class a_2<T extends RoomDatabase> {
        private final RoomDatabase.Builder<T> real;
        public boolean i = true;
        public boolean j = false;

        public a_2(RoomDatabase.Builder<T> real) {
            this.real = real;
        }

        // build
        public T b() {
            if (!i) {
                real.fallbackToDestructiveMigration();
            } else if (j) {
                real.fallbackToDestructiveMigrationOnDowngrade();
            }
            return real.build();
        }
    }

    // RoomDatabase.Callback: a() is onCreate(), b() onOpen().
    public static class b_2 {
        private final RoomDatabase.Callback real;

        public b_2(RoomDatabase.Callback real) {
            this.real = real;
        }

        public void a(SupportSQLiteDatabase db) {
            real.onCreate(db);
        }

        public void b(SupportSQLiteDatabase db) {
            real.onOpen(db);
        }
    }
}
