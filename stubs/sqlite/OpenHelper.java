// Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper under the renamed name the generated database
// code uses: wraps the real open helper; Configuration and Factory wrap the real nested classes.
package sqlite;

import android.content.Context;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Wraps Room's SupportSQLiteOpenHelper, its Configuration and its Factory, each holding the real
 * object in real.
 */
public final class OpenHelper {
    public final SupportSQLiteOpenHelper real;

    public OpenHelper(SupportSQLiteOpenHelper real) {
        this.real = real;
    }

    public Database getWritableDatabase() {
        return Database.of(real.getWritableDatabase());
    }

    public static final class Configuration {
        public final SupportSQLiteOpenHelper.Configuration real;

        public Configuration(Context context, String name, SupportSQLiteOpenHelper.Callback callback,
                boolean useNoBackupDirectory) {
            this.real = SupportSQLiteOpenHelper.Configuration.builder(context)
                    .name(name)
                    .callback(callback)
                    .noBackupDirectory(useNoBackupDirectory)
                    .build();
        }
    }

    public static final class Factory {
        public final SupportSQLiteOpenHelper.Factory real;

        public Factory(SupportSQLiteOpenHelper.Factory real) {
            this.real = real;
        }

        public OpenHelper create(Configuration configuration) {
            return new OpenHelper(real.create(configuration.real));
        }
    }
}
