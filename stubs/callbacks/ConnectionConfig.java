// Stand-in for androidx.room.DatabaseConfiguration under the renamed name the generated database code
// uses: wraps the real configuration Room passes to createOpenHelper().
package callbacks;

import android.content.Context;
import androidx.room.DatabaseConfiguration;
import sqlite.OpenHelper;

public final class ConnectionConfig {
    public final Context context;
    public final String databaseName;
    public final OpenHelper.Factory openHelperFactory;
    public final DatabaseConfiguration real;

    public ConnectionConfig(DatabaseConfiguration real) {
        this.real = real;
        this.context = real.context;
        this.databaseName = real.name;
        this.openHelperFactory = new OpenHelper.Factory(real.sqliteOpenHelperFactory);
    }
}
