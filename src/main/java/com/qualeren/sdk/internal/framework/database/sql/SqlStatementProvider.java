/*
 * Returns a new SqlConfig on each get(); the nested holder keeps one shared instance of this
 * provider for use as a binding.
 */
package com.qualeren.sdk.internal.framework.database.sql;

import javax.inject.Provider;

public final class SqlStatementProvider implements Provider {
    @Override
    public Object get() {
        return new SqlConfig();
    }

    public static final class StatementProviderHolder {
        public static final SqlStatementProvider BINDING = new SqlStatementProvider();
    }
}
