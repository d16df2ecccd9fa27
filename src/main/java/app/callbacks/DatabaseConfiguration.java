/*
 * Holds the settings for opening and migrating a database in public final fields, filled once by
 * the constructor. It also answers whether a move between two schema versions may go ahead. The
 * constructor stores most arguments as given. It replaces a null type-converter list or a null
 * auto-migration-spec list with an empty list, so readers of those two fields never see null.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import androidx.room.migration.AutoMigrationSpec;
import sqlite.OpenHelper;

/**
 * Holds the settings of a database.
 */
public class DatabaseConfiguration {
    public final OpenHelper.Factory openHelperFactory;
    public final Context context;
    public final String name;
    public final List<androidx.room.RoomDatabase.Callback> migrations;
    public final boolean multiInstanceEnabled;
    public final int version;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final boolean migrationAllowed;
    public final boolean downgradeAllowed;
    public final List<Object> typeConverters;
    public final List<AutoMigrationSpec> autoMigrationSpecs;
    public final DatabaseConnection.Options migrationContainer;

    @SuppressLint("LambdaLast")
    public DatabaseConfiguration(Context context,
                                 String name, OpenHelper.Factory openHelperFactory,
                                 DatabaseConnection.Options migrationContainer,
                                 List migrations,
                                 boolean multiInstanceEnabled,
                                 int version,
                                 Executor queryExecutor,
                                 Executor transactionExecutor,
                                 boolean migrationsNotRequired,
                                 boolean migrationAllowed,
                                 boolean downgradeAllowed,
                                 Set legacyMigrationStartVersions,
                                 String legacyMigrationFilePath,
                                 File legacyMigrationFile,
                                 Callable legacyMigrationPrepackagedDatabaseCallback,
                                 List typeConverters,
                                 List autoMigrationSpecs) {
        this.openHelperFactory = openHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.migrations = migrations;
        this.multiInstanceEnabled = multiInstanceEnabled;
        this.version = version;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.migrationAllowed = migrationAllowed;
        this.downgradeAllowed = downgradeAllowed;

        // A null list becomes Collections.emptyList(), which is immutable. A non-null list is
        // stored as the same reference the caller passed in.
        if (typeConverters == null) {
            this.typeConverters = Collections.emptyList();
        } else {
            this.typeConverters = typeConverters;
        }

        // Same null rule as typeConverters: callers can iterate autoMigrationSpecs without a null
        // check.
        if (autoMigrationSpecs == null) {
            this.autoMigrationSpecs = Collections.emptyList();
        } else {
            this.autoMigrationSpecs = autoMigrationSpecs;
        }
    }

    /**
     * Returns false when currentVersion is above targetVersion and downgradeAllowed is set. For
     * example, current 5, target 3 with downgradeAllowed true gives false. In every other case,
     * including equal versions or an upgrade such as 3 to 5, the result is simply
     * migrationAllowed.
     */
    public boolean isMigrationAllowed(int currentVersion, int targetVersion) {
        if (currentVersion > targetVersion && downgradeAllowed) {
            return false;
        }
        return migrationAllowed;
    }
}
