// Stand-in for io.requery.android.database.sqlite.SQLiteCustomExtension (io.requery:sqlite-android, not served here):
// names a native SQLite extension library and its entry point.
package io.requery.android.database.sqlite;

public final class SQLiteCustomExtension {
    public final String path;
    public final String entryPoint;

    public SQLiteCustomExtension(String path, String entryPoint) {
        if (path == null) {
            throw new IllegalArgumentException("null path");
        }
        this.path = path;
        this.entryPoint = entryPoint;
    }
}
