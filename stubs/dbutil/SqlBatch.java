// Stand-in for the helper the generated database code calls to run several statements in a row (the
// inlined run of execSQL calls in Room's createAllTables / dropAllTables): runs each on the database
// in order.
package dbutil;

import sqlite.Database;

public final class SqlBatch {
    private SqlBatch() {
    }

    public static void execAll(Database database, String... statements) {
        for (String sql : statements) {
            database.execSQL(sql);
        }
    }
}
