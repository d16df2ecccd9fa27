/*
 * Returns a new SqlQueryGenerator on each get(); the nested holder keeps one shared instance of
 * this provider for use as a binding.
 */
package com.qualeren.sdk.internal.framework.database.sql;

import javax.inject.Provider;

public final class SqlSessionProvider implements Provider {
    @Override
    public Object get() {
        return new SqlQueryGenerator();
    }

    public static final class SessionProviderHolder {
        public static final SqlSessionProvider BINDING = new SqlSessionProvider();
    }
}
