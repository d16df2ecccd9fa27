// Stand-in for io.requery.android.database.sqlite.SQLiteDatabaseConfiguration (io.requery:sqlite-android, not served
// here): the path, open flags, functions and extensions of a database; RequerySQLiteOpenHelperFactory opens the path
// through Android's own SQLite.
package io.requery.android.database.sqlite;

import java.util.ArrayList;
import java.util.List;

public final class SQLiteDatabaseConfiguration {
    /** requery's flags: SQLITE_OPEN_READWRITE | SQLITE_OPEN_CREATE. */
    public static final int DEFAULT_OPEN_FLAGS = 0x00000002 | 0x00000004;

    public final String path;
    public int openFlags;
    public final List<Object> customFunctions = new ArrayList<>();
    public final List<Object> functions = new ArrayList<>();
    public final List<SQLiteCustomExtension> customExtensions = new ArrayList<>();

    public SQLiteDatabaseConfiguration(String path, int openFlags) {
        if (path == null) {
            throw new IllegalArgumentException("path must not be null.");
        }
        this.path = path;
        this.openFlags = openFlags;
    }

    public SQLiteDatabaseConfiguration(String path, int openFlags, List<?> customFunctions, List<?> functions,
                                       List<? extends SQLiteCustomExtension> customExtensions) {
        this(path, openFlags);
        this.customFunctions.addAll(customFunctions);
        this.functions.addAll(functions);
        this.customExtensions.addAll(customExtensions);
    }
}
