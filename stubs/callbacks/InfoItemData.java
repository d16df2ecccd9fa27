// Stand-in for androidx.room.RoomOpenHelper under the renamed name the generated database code uses;
// extends the real class. Delegate is RoomOpenHelper.Delegate and ValidationResult
// RoomOpenHelper.ValidationResult, with the database under its renamed name (sqlite.Database).
package callbacks;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import sqlite.Database;

/**
 * Passes the wrapped configuration and an adapter delegate to Room's helper; the adapter wraps
 * each SupportSQLiteDatabase Room hands it with Database.of and calls the matching method here, so
 * subclasses only ever see the renamed database type.
 */
public class InfoItemData extends RoomOpenHelper {
    public InfoItemData(ConnectionConfig configuration, Delegate delegate, String identityHash,
            String legacyHash) {
        super(configuration.real, delegate.real, identityHash, legacyHash);
    }

    public abstract static class Delegate {
        public final int version;
        final RoomOpenHelper.Delegate real;

        public Delegate(int version) {
            this.version = version;
            this.real = new RoomOpenHelper.Delegate(version) {
                @Override
                public void createAllTables(SupportSQLiteDatabase db) {
                    Delegate.this.createAllTables(Database.of(db));
                }

                @Override
                public void dropAllTables(SupportSQLiteDatabase db) {
                    Delegate.this.dropAllTables(Database.of(db));
                }

                @Override
                public void onCreate(SupportSQLiteDatabase db) {
                    Delegate.this.onCreate(Database.of(db));
                }

                @Override
                public void onOpen(SupportSQLiteDatabase db) {
                    Delegate.this.onOpen(Database.of(db));
                }

                @Override
                public void onPostMigrate(SupportSQLiteDatabase db) {
                    Delegate.this.onPostMigrate(Database.of(db));
                }

                @Override
                public void onPreMigrate(SupportSQLiteDatabase db) {
                    Delegate.this.onPreMigrate(Database.of(db));
                }

                @Override
                public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                    return Delegate.this.onValidateSchema(Database.of(db));
                }
            };
        }

        public abstract void createAllTables(Database db);

        public abstract void dropAllTables(Database db);

        public abstract void onCreate(Database db);

        public abstract void onOpen(Database db);

        public void onPostMigrate(Database db) {
        }

        public void onPreMigrate(Database db) {
        }

        public abstract ValidationResult onValidateSchema(Database db);
    }

    public static class ValidationResult extends RoomOpenHelper.ValidationResult {
        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
