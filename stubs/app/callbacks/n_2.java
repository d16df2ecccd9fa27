// Stand-in for androidx.room.DatabaseConfiguration under the shortened name the code uses: wraps the
// real configuration Room passes to createOpenHelper(); a is sqliteOpenHelperFactory, b context, c name.
package app.callbacks;

import android.content.Context;
import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class n_2 {
    public final SupportSQLiteOpenHelper.Factory a;
    public final Context b;
    public final String c;
    public final DatabaseConfiguration real;

    public n_2(DatabaseConfiguration real) {
        this.real = real;
        this.a = real.sqliteOpenHelperFactory;
        this.b = real.context;
        this.c = real.name;
    }
}
