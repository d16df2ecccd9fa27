/*
 * Returns a new SqlDatabaseHelper on each get(); the nested holder keeps one shared instance of
 * this provider for use as a binding.
 */
package com.qualeren.sdk.internal.framework.database.sql;

import javax.inject.Provider;

public final class SqlCursorProvider implements Provider {
    @Override
    public Object get() {
        return new SqlDatabaseHelper();
    }

    public static final class CursorProviderHolder {
        public static final SqlCursorProvider BINDING = new SqlCursorProvider();
    }
}
