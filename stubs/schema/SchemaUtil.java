// Stand-in for androidx.room.util.DBUtil under the renamed name the generated database code uses;
// beforeMigration is dropFtsSyncTriggers on the real database.
package schema;

import androidx.room.util.DBUtil;
import sqlite.Database;

public final class SchemaUtil {
    private SchemaUtil() {
    }

    public static void beforeMigration(Database database) {
        DBUtil.dropFtsSyncTriggers(database.real);
    }
}
