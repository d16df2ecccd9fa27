// Stand-in for androidx.room.RoomOpenHelper under the shortened name the code uses; extends the real
// class. a_2 is RoomOpenHelper.Delegate (a createAllTables, b dropAllTables, c onCreate, d onOpen,
// e onPostMigrate, f onPreMigrate, g onValidateSchema), b_2 is RoomOpenHelper.ValidationResult.
package app.callbacks;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Each a_2 builds a real Room delegate whose callbacks call its lettered methods, and the a0_2
 * constructor hands that delegate to RoomOpenHelper, so Room's open, create and migrate callbacks
 * reach subclasses of a_2.
 */
public class a0_2 extends RoomOpenHelper {
    public a0_2(n_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(configuration.real, delegate.real, identityHash, legacyHash);
    }

    public abstract static class a_2 {
        public final int version;
        final RoomOpenHelper.Delegate real;

        public a_2(int version) {
            this.version = version;
            this.real = new RoomOpenHelper.Delegate(version) {
                @Override
                public void createAllTables(SupportSQLiteDatabase db) {
                    a(db);
                }

                @Override
                public void dropAllTables(SupportSQLiteDatabase db) {
                    b(db);
                }

                @Override
                public void onCreate(SupportSQLiteDatabase db) {
                    c(db);
                }

                @Override
                public void onOpen(SupportSQLiteDatabase db) {
                    d(db);
                }

                @Override
                public void onPostMigrate(SupportSQLiteDatabase db) {
                    e(db);
                }

                @Override
                public void onPreMigrate(SupportSQLiteDatabase db) {
                    f(db);
                }

                @Override
                public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                    return g(db);
                }
            };
        }

        // createAllTables
        public abstract void a(SupportSQLiteDatabase db);

        // dropAllTables
        public abstract void b(SupportSQLiteDatabase db);

        // onCreate
        public abstract void c(SupportSQLiteDatabase db);

        // onOpen
        public abstract void d(SupportSQLiteDatabase db);

        // onPostMigrate
        public void e(SupportSQLiteDatabase db) {
        }

        // onPreMigrate
        public void f(SupportSQLiteDatabase db) {
        }

        // onValidateSchema
        public abstract b_2 g(SupportSQLiteDatabase db);
    }

    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
