// Stand-in for androidx.room.RoomDatabase under the renamed name the generated vibes database
// (VibesDB_Impl) uses. It extends persistence.DatabaseConnection (RoomDatabase under the names the
// DAOs take), so the one database object goes to every DAO. openHelper, callbacks and database are
// Room's open helper, callbacks and open database under their renamed types; createOpenHelper,
// getMigrations (getAutoMigrations) and getMigrationSpecs (getRequiredAutoMigrationSpecs) are
// Room's, taking and giving the renamed types; assertAccessAllowed is assertNotMainThread,
// initTracking internalInitInvalidationTracker.
package callbacks;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import migration.MigrationSpec;
import sqlite.Database;
import sqlite.OpenHelper;

public abstract class DatabaseConnection extends persistence.DatabaseConnection {
    public OpenHelper openHelper;
    public List<Callback> callbacks;
    public volatile Database database;

    public abstract OpenHelper createOpenHelper(ConnectionConfig config);

    public abstract List<Migration> getMigrations(
            Map<Class<? extends MigrationSpec>, MigrationSpec> autoMigrationSpecs);

    public abstract Set<Class<? extends MigrationSpec>> getMigrationSpecs();

    public void assertAccessAllowed() {
        assertNotMainThread();
    }

    public void initTracking(Database db) {
        mDatabase = db.real;
        internalInitInvalidationTracker(db.real);
    }

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        openHelper = new OpenHelper(getOpenHelper());
        if (mCallbacks != null) {
            List<Callback> wrapped = new ArrayList<>(mCallbacks.size());
            for (RoomDatabase.Callback callback : mCallbacks) {
                wrapped.add(new Callback(callback));
            }
            callbacks = wrapped;
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return createOpenHelper(new ConnectionConfig(config)).real;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        Map<Class<? extends MigrationSpec>, MigrationSpec> specs = new HashMap<>();
        for (Map.Entry<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> entry
                : autoMigrationSpecs.entrySet()) {
            if (entry.getValue() instanceof MigrationSpec) {
                specs.put(entry.getKey().asSubclass(MigrationSpec.class), (MigrationSpec) entry.getValue());
            }
        }
        return getMigrations(specs);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>(getMigrationSpecs());
    }

    // RoomDatabase.Callback with the database under its renamed name.
    public static class Callback {
        private final RoomDatabase.Callback real;

        public Callback(RoomDatabase.Callback real) {
            this.real = real;
        }

        public void onCreate(Database db) {
            real.onCreate(db.real);
        }

        public void onOpen(Database db) {
            real.onOpen(db.real);
        }
    }
}
