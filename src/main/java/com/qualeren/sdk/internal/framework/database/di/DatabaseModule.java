/*
 * Assembles the provider graph that yields the product database holder. The context and repository
 * name are bound as fixed instances, while the helper, config and resolver bindings go through
 * cached. Those five providers plus the optional callback feed MochaDatabase_Factory, whose cached
 * provider is handed to a ContextProvider with id 12 and cached once more. The constructor calls
 * no get(); values are produced only when one of the three accessors asks, and repeat calls go
 * through the same cached providers.
 */
package com.qualeren.sdk.internal.framework.database.di;

import android.content.Context;

import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.MochaDatabase_Factory;
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder;
import com.qualeren.sdk.internal.framework.database.sql.SqlConfig;
import com.qualeren.sdk.internal.framework.database.sql.SqlCursorProvider;
import com.qualeren.sdk.internal.framework.database.sql.SqlDatabaseHelper;
import com.qualeren.sdk.internal.framework.database.sql.SqlStatementProvider;
import com.qualeren.sdk.internal.framework.database.stemming.SnowballLanguageResolver;

import bindings.UnaryProvider;

import app.activation.ContextProvider;

import kotlin.jvm.functions.Function1;

import javax.inject.Provider;

import kotlin.Unit;

import scope.CachingProvider;
import scope.InstanceProvider;

import storage.BaseDatabase;

public final class DatabaseModule implements DatabaseGraph {

    public Provider<Context> contextProvider;

    public Provider<SqlDatabaseHelper> sqlHelperProvider;

    public Provider<SqlConfig> sqlFactoryProvider;

    public Provider<SnowballLanguageResolver> stemmerProvider;

    public Provider<String> dbNameProvider;

    /**
     * Outermost binding of the chain: database() reads it, and every other provider in this class
     * feeds it.
     */
    public Provider<ProductDatabaseHolder> databaseProvider;

    public DatabaseModule(
        Context context,
        String repoName,
        Function1<? super BaseDatabase.Builder<Database>, Unit> callback) {
        // Must be assigned first, because the stemmer and database bindings capture this field
        // when they are built below; a field still null at that point would be passed on as null.
        this.contextProvider = new InstanceProvider<>(context);
        // The holder bindings are shared static objects, so wrapping them here gives this module
        // its own cached wrapper without altering the shared provider.
        this.sqlHelperProvider = cached(SqlCursorProvider.CursorProviderHolder.BINDING);
        this.sqlFactoryProvider = cached(SqlStatementProvider.StatementProviderHolder.BINDING);
        this.stemmerProvider = cached(new UnaryProvider(contextProvider, 12));
        this.dbNameProvider = new InstanceProvider<>(repoName);

        // The callback, when given, is bound as an instance and passed to the database factory.
        this.databaseProvider =
            cached(
                new ContextProvider(
                    (javax.inject.Provider) cached(
                        new MochaDatabase_Factory(
                            (javax.inject.Provider) contextProvider,
                            (javax.inject.Provider) sqlHelperProvider,
                            (javax.inject.Provider) sqlFactoryProvider,
                            (javax.inject.Provider) stemmerProvider,
                            (javax.inject.Provider) dbNameProvider,
                            callback != null ? new InstanceProvider<>(callback) : InstanceProvider.NULL_INSTANCE)),
                    12));
    }

    // Wraps a binding so its value is created only once, unless it is already wrapped.
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Provider cached(Provider provider) {
        return !(provider instanceof CachingProvider) ? new CachingProvider(provider) : provider;
    }

    @Override
    public SnowballLanguageResolver stemmerProvider() {
        return stemmerProvider.get();
    }

    @Override
    public SqlConfig sqlFactoryProvider() {
        return sqlFactoryProvider.get();
    }

    @Override
    public ProductDatabaseHolder database() {
        // Passes through both caching layers, so the factory chain is built on the first call
        // only.
        return databaseProvider.get();
    }
}
