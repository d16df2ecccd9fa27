/*
 * Builds a DatabaseProvider from six injected providers. The constructor only stores the
 * providers, so none of them is called until get runs. Each get call asks every provider for its
 * current value and builds a new DatabaseProvider from them, so this class caches nothing; whether
 * values are shared depends on how the injected providers are scoped.
 */
package com.qualeren.sdk.internal.framework.database;

import android.content.Context;

import androidx.room.RoomDatabase;
import com.qualeren.sdk.internal.framework.database.sql.SqlConfig;
import com.qualeren.sdk.internal.framework.database.sql.SqlDatabaseHelper;
import com.qualeren.sdk.internal.framework.database.stemming.SnowballLanguageResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Provider type, so get is declared to return Object.
 */
public final class MochaDatabase_Factory implements javax.inject.Provider {
   public final javax.inject.Provider<Context> contextProvider;
   public final javax.inject.Provider<SqlDatabaseHelper> sqlHelperProvider;
   public final javax.inject.Provider<SqlConfig> sqlConfigProvider;
   public final javax.inject.Provider<SnowballLanguageResolver> stemmerProvider;
   public final javax.inject.Provider<String> nameProvider;
   /**
    * Provides a Kotlin function that takes a RoomDatabase.Builder<Database> and returns Unit.
    */
   public final javax.inject.Provider<Function1<? super RoomDatabase.Builder<Database>, Unit>> callbackProvider;

   public MochaDatabase_Factory(javax.inject.Provider<Context> contextProvider,
         javax.inject.Provider<SqlDatabaseHelper> sqlHelperProvider, javax.inject.Provider<SqlConfig> sqlConfigProvider,
         javax.inject.Provider<SnowballLanguageResolver> stemmerProvider, javax.inject.Provider<String> nameProvider,
         javax.inject.Provider<Function1<? super RoomDatabase.Builder<Database>, Unit>> callbackProvider) {
      this.contextProvider = contextProvider;
      this.sqlHelperProvider = sqlHelperProvider;
      this.sqlConfigProvider = sqlConfigProvider;
      this.stemmerProvider = stemmerProvider;
      this.nameProvider = nameProvider;
      this.callbackProvider = callbackProvider;
   }

   @Override
   public Object get() {
      // Java evaluates the arguments left to right, so the providers are called in the order
      // listed, once each per get.
      return new DatabaseProvider(this.contextProvider.get(), this.sqlHelperProvider.get(), this.sqlConfigProvider.get(), this.stemmerProvider.get(), this.nameProvider.get(), this.callbackProvider.get());
   }
}
