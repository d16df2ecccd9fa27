/*
 * Builds the SQLite configuration for a database at one path and registers two native extensions,
 * each given as a library name and an init entry point, for use by the Requery open-helper
 * factory.
 */
package com.qualeren.sdk.internal.framework.database;

import io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory;
import io.requery.android.database.sqlite.SQLiteCustomExtension;
import io.requery.android.database.sqlite.SQLiteDatabaseConfiguration;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class DatabaseConfigurationOptions implements RequerySQLiteOpenHelperFactory.ConfigurationOptions {
    public final String databasePath;

    public DatabaseConfigurationOptions(String databasePath) {
        this.databasePath = databasePath;
    }

    @Override
    public final SQLiteDatabaseConfiguration apply(SQLiteDatabaseConfiguration configuration) {
        String str = this.databasePath;
        Intrinsics.checkNotNullParameter(str, "$databasePath");
        // The path comes from the constructor, so one instance always configures the same file;
        // the two extension entries are wrapped by me.a_2.u before being passed on.
        return new SQLiteDatabaseConfiguration(str, 32774, CollectionsKt.emptyList(), CollectionsKt.emptyList(), me.a_2.u(new SQLiteCustomExtension[]{new SQLiteCustomExtension("liblibstemmer_c", "sqlite3_extension_init"), new SQLiteCustomExtension("libspellfix1_c", "sqlite3_spellfix_init")}));
    }
}
