/*
 * Builds a SyncRepository from eight injected providers. Each get() reads every provider once, in
 * a fixed order, and passes the values to a new SyncRepository, so this class returns a fresh
 * repository per call; SyncComponent wraps it in MemoizedProvider. Whether the dependencies are
 * shared between repositories depends on how each supplied provider was built.
 */
package com.qualeren.sdk.sync;

import android.content.Context;

import com.qualeren.sdk.internal.framework.data.LocaleChangeMonitor;
import com.qualeren.sdk.internal.framework.data.Preferences;
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder;

import javax.inject.Provider;

public final class SyncServiceFactory implements Provider<SyncRepository> {
	public final Provider<Preferences> preferencesProvider;
	public final Provider<Context> repositoryProvider;
	public final Provider<SyncLog> configProvider;
	public final Provider<ProductDatabaseHolder> storeProvider;
	public final Provider<LocaleChangeMonitor> dataSourceProvider;
	public final Provider<SyncScheduler> syncStoreProvider;
	public final Provider<SyncRefresher> syncServiceProvider;
	public final Provider<SyncDatabaseHolder> helperProvider;

	/**
	 * The parameter order differs from the field order, and SyncComponent passes its arguments in
	 * this parameter order. Every parameter has a distinct generic type, so passing a provider in
	 * the wrong position fails to compile.
	 */
	public SyncServiceFactory(
			Provider<Context> repositoryProvider,
			Provider<Preferences> preferencesProvider,
			Provider<ProductDatabaseHolder> storeProvider,
			Provider<LocaleChangeMonitor> dataSourceProvider,
			Provider<SyncLog> configProvider,
			Provider<SyncScheduler> syncStoreProvider,
			Provider<SyncDatabaseHolder> helperProvider,
			Provider<SyncRefresher> syncServiceProvider

	) {
		this.repositoryProvider = repositoryProvider;
		this.preferencesProvider = preferencesProvider;
		this.storeProvider = storeProvider;
		this.dataSourceProvider = dataSourceProvider;
		this.configProvider = configProvider;
		this.syncStoreProvider = syncStoreProvider;
		this.helperProvider = helperProvider;
		this.syncServiceProvider = syncServiceProvider;
	}

	@Override
	public SyncRepository get() {
		// Every provider is read before the constructor runs, so an exception from any of them
		// stops the build and no repository is returned.
		Context context = this.repositoryProvider.get();
		Preferences preferences = this.preferencesProvider.get();
		ProductDatabaseHolder store = this.storeProvider.get();
		LocaleChangeMonitor dataSource = this.dataSourceProvider.get();
		SyncLog config = this.configProvider.get();
		SyncScheduler syncStore = this.syncStoreProvider.get();
		SyncDatabaseHolder helper = this.helperProvider.get();
		SyncRefresher syncService = this.syncServiceProvider.get();
		// The argument order here matches SyncRepository's constructor, not the order of the
		// fields above.
		return new SyncRepository(context, preferences, store, dataSource, config, syncStore, helper, syncService);
	}
}
