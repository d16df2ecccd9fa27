// Stand-in for io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory (io.requery:sqlite-android, not
// served here). Applies the configuration options to the database's configuration, then opens the configured path
// through Android's own SQLite (android.database.sqlite, via androidx.sqlite's framework helper). Android's SQLite
// loads no native extensions: customExtensions are not loaded; what requery's library gives the SDK's SQL (FTS5,
// fts5vocab, bm25, spellfix1) is translated by SqliteExtensions, the small replacement that this helper's
// databases and callback go through.
package io.requery.android.database.sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Collections;

public final class RequerySQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final Iterable<ConfigurationOptions> configurationOptions;

    public RequerySQLiteOpenHelperFactory() {
        this(Collections.<ConfigurationOptions>emptyList());
    }

    public RequerySQLiteOpenHelperFactory(Iterable<? extends ConfigurationOptions> configurationOptions) {
        //noinspection unchecked
        this.configurationOptions = (Iterable<ConfigurationOptions>) configurationOptions;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
        String name = config.name;
        if (name != null) {
            SQLiteDatabaseConfiguration configuration = new SQLiteDatabaseConfiguration(
                    config.context.getDatabasePath(name).getPath(), SQLiteDatabaseConfiguration.DEFAULT_OPEN_FLAGS);
            for (ConfigurationOptions option : configurationOptions) {
                configuration = option.apply(configuration);
            }
            name = configuration.path;
        }
        return SqliteExtensions.wrap(new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(config.context)
                        .name(name)
                        .callback(SqliteExtensions.wrap(config.callback))
                        .noBackupDirectory(config.useNoBackupDirectory)
                        .allowDataLossOnRecovery(config.allowDataLossOnRecovery)
                        .build()));
    }

    public interface ConfigurationOptions {
        SQLiteDatabaseConfiguration apply(SQLiteDatabaseConfiguration configuration);
    }
}
