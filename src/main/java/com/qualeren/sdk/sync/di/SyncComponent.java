/*
 * Dependency container for the sync feature. The constructor keeps some inputs as fields for
 * direct injection, wraps the rest as instance providers, and wires the factories in dependency
 * order into memoized providers. The inject overloads push these values into job instances through
 * setters, and getSyncRunner hands out the SyncStatusRepository. The FilterWordsSync and
 * ClientConfigSync overloads first call the broader overload through a cast, then add their own
 * API. So FilterWordsSync gets every BaseSyncJob binding, and ClientConfigSync gets every
 * FullSyncJob binding.
 */
package com.qualeren.sdk.sync.di;

import android.content.Context;

import subjects.ResultHolder;

import com.qualeren.sdk.QuickLink;
import com.qualeren.sdk.internal.framework.api.ApiBaseUrls;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.FrameworkDataStore;
import com.qualeren.sdk.internal.framework.data.LocaleChangeMonitor;
import com.qualeren.sdk.internal.framework.data.Preferences;
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.qualeren.sdk.sync.BaseSyncJob;
import com.qualeren.sdk.sync.ClientConfigSync;
import com.qualeren.sdk.sync.FilterWordsSync;
import com.qualeren.sdk.sync.FullSyncJob;
import com.qualeren.sdk.sync.InitialSyncFlag;
import com.qualeren.sdk.sync.SyncDatabaseHolder;
import com.qualeren.sdk.sync.SyncFactory;
import com.qualeren.sdk.sync.SyncHelperFactory;
import com.qualeren.sdk.sync.SyncLog;
import com.qualeren.sdk.sync.SyncRepository;
import com.qualeren.sdk.sync.SyncScheduler;
import com.qualeren.sdk.sync.SyncServiceFactory;
import com.qualeren.sdk.sync.SyncStatusRepository;
import com.qualeren.sdk.sync.SyncStoreFactory;
import com.qualeren.sdk.sync.api.QuickLinkConfigApi;
import com.qualeren.sdk.sync.api.SyncApi;
import com.squareup.moshi.Moshi;

import java.util.List;

import apimodule.ApiModule;

import emoji.vibes.SwitchingFactory;

import app.provider.ServiceFactory;

import javax.inject.Provider;

import presenter.SyncRequestProviders;

import providers.InstanceProvider;
import providers.MemoizedProvider;

import app.activation.ContextProvider;
import app.activation.SwitchingProvider;

public final class SyncComponent {

	public final Moshi moshi;
	public final ResultHolder<List<QuickLink>> quickLinks;
	public final ProductDatabaseHolder database;
	public final ClientConfigRepository networkConfig;
	/**
	 * Passed unchanged to each job's setTestVariant in both the base and full overloads.
	 */
	public final String quickLinkData;
	public final Preferences dataSource;
	public final FrameworkDataStore cacheStore;
	public Provider<WorkManagerProvider> workersProvider;
	public Provider<ClientConfigRepository> networkConfigProvider;
	public Provider<Context> contextProviderHolder;
	public Provider<Preferences> dataSourceProvider;
	/**
	 * Holds the memoized SyncStoreFactory, so it yields SyncLog values even though its name
	 * suggests config.
	 */
	public Provider<SyncLog>  configProvider;
	public Provider<ProductDatabaseHolder> storeProvider;
	public Provider<LocaleChangeMonitor> dataProvider;
	public Provider<SyncScheduler>  syncServiceProvider;
	public Provider<SyncDatabaseHolder>  syncHelperProvider;
	public Provider<SyncRepository>  syncJobProvider;
	public Provider<ApiBaseUrls> apiBaseUrlsProvider;
	public Provider<Moshi>  moshiProvider;
	public Provider<String>  userAgentProvider;
	/**
	 * Built from ApiServiceProvider with kind 1, so it yields SyncApi; syncApiProvider below uses
	 * kind 0 and yields QuickLinkConfigApi.
	 */
	public Provider<SyncApi>  syncApiServiceProvider;
	public Provider<QuickLinkConfigApi> syncApiProvider;
	/**
	 * Holds the one SyncRequestFactory created in the constructor, which is handed to every
	 * injected job.
	 */
	public Provider<SyncProvider>  requestFactoryProvider;
	public Provider<SyncStatusRepository>  syncRunnerProvider;
	public Provider<InitialSyncFlag> initialSyncFlagProvider;
	public Provider<SyncFactory> syncStoreFactoryProvider;


	public SyncComponent(
			ApiModule apiModule,
			Context context,
			Moshi moshi,
			ProductDatabaseHolder database,
			ClientConfigRepository networkConfig,
			LocaleChangeMonitor preferences,
			Preferences dataSource,
			ApiBaseUrls apiBaseUrls,
			WorkManagerProvider workers,
			FrameworkDataStore cacheStore,
			String userAgent,
			ResultHolder<List<QuickLink>> quickLinks,
			String quickLinkData
	) {

		// These fields are read directly by inject without providers, so every job receives the
		// same moshi, database, networkConfig and quickLinkData objects.
		this.moshi = moshi;
		this.quickLinks = quickLinks;
		this.database = database;
		this.networkConfig = networkConfig;
		this.quickLinkData = quickLinkData;
		this.dataSource = dataSource;
		this.cacheStore = cacheStore;

		InstanceProvider contextInstance = new InstanceProvider(context);
		this.contextProviderHolder = contextInstance;

		InstanceProvider dataSourceInstance = new InstanceProvider(dataSource);
		this.dataSourceProvider = dataSourceInstance;

		InstanceProvider databaseInstance = new InstanceProvider(database);
		this.storeProvider = databaseInstance;

		InstanceProvider preferencesInstance = new InstanceProvider(preferences);
		this.dataProvider = preferencesInstance;

		// The constructor calls no get() on any provider, so no dependency, including the Retrofit
		// services, is created until a provider is first read.
		Provider syncLogProvider = SyncStoreFactory.SingletonHolder.INSTANCE;
		Object uninitialized = MemoizedProvider.UNINITIALIZED;
		if (!(syncLogProvider instanceof MemoizedProvider)) {
			syncLogProvider = new MemoizedProvider(syncLogProvider);
		}

		Provider provider = syncLogProvider;
		this.configProvider = provider;

		Provider provider2 = new InstanceProvider(workers);
		this.workersProvider = provider2;

		Provider provider3 = new InstanceProvider(networkConfig);
		this.networkConfigProvider = provider3;
		// SwitchingProvider receives the SyncLog provider, the workers provider, a memoized
		// SwitchingFactory over preferences and network config, and the int 10. Its result is the
		// SyncScheduler provider, so configProvider and workersProvider must be assigned before
		// this line.
		Provider schedulerFactory = new SwitchingProvider((javax.inject.Provider) provider, (javax.inject.Provider) provider2, new MemoizedProvider(new SwitchingFactory(this.dataSourceProvider, provider3, 11)), 10);
		this.syncServiceProvider = schedulerFactory instanceof MemoizedProvider ? schedulerFactory : new MemoizedProvider(schedulerFactory);
		Provider helperFactory = new ContextProvider((javax.inject.Provider) this.storeProvider, 18);
		this.syncHelperProvider = helperFactory instanceof MemoizedProvider ? helperFactory : new MemoizedProvider(helperFactory);
		// The refresher takes the scheduler provider assigned above. It is kept in no field and is
		// used only by SyncServiceFactory.
		Provider refresherFactory = new SwitchingProvider((javax.inject.Provider) this.contextProviderHolder, (javax.inject.Provider) this.configProvider, (javax.inject.Provider) this.syncServiceProvider, 11);
		Provider refresherProvider = refresherFactory instanceof MemoizedProvider ? refresherFactory : new MemoizedProvider(refresherFactory);

		// Arguments follow SyncServiceFactory's constructor order, and every provider passed here
		// must already be assigned.
		Provider repositoryFactory = new SyncServiceFactory(this.contextProviderHolder, this.dataSourceProvider, this.storeProvider, this.dataProvider, this.configProvider, this.syncServiceProvider, this.syncHelperProvider, refresherProvider);
		this.syncJobProvider = repositoryFactory instanceof MemoizedProvider ? repositoryFactory : new MemoizedProvider(repositoryFactory);
		Provider statusFactory = new ServiceFactory((javax.inject.Provider) this.dataSourceProvider, (javax.inject.Provider) this.storeProvider, 10);
		this.syncRunnerProvider = statusFactory instanceof MemoizedProvider ? statusFactory : new MemoizedProvider(statusFactory);
		// Built from an ApiModule, SyncConfigProvider runs in kind 0 and yields
		// InitialSyncFlag(true).
		Provider flagFactory = new SyncConfigProvider(apiModule);
		this.initialSyncFlagProvider = flagFactory instanceof MemoizedProvider ? flagFactory : new MemoizedProvider(flagFactory);

		this.apiBaseUrlsProvider = new InstanceProvider(apiBaseUrls);
		this.moshiProvider = new InstanceProvider(moshi);
		this.userAgentProvider = new InstanceProvider(userAgent);

		// kind 1 selects SyncApi built on syncBaseUrl.
		Provider syncApiFactory = new ApiServiceProvider(apiModule, this.apiBaseUrlsProvider, this.moshiProvider, this.userAgentProvider, 1);

		this.syncApiServiceProvider = syncApiFactory instanceof MemoizedProvider ? syncApiFactory : new MemoizedProvider(syncApiFactory);

		// kind 0 selects QuickLinkConfigApi built on configBaseUrl.
		Provider quickLinkApiFactory = new ApiServiceProvider(apiModule, this.apiBaseUrlsProvider, this.moshiProvider, this.userAgentProvider, 0);
		this.syncApiProvider = quickLinkApiFactory instanceof MemoizedProvider ? quickLinkApiFactory : new MemoizedProvider(quickLinkApiFactory);

		// Receives providers rather than values, so SyncRequestFactory reads them on each create.
		// Both API provider fields must be assigned before this line; otherwise null would be
		// captured.
		SyncRequestProviders syncRequestProviders = new SyncRequestProviders(this.contextProviderHolder, this.dataSourceProvider, this.syncApiProvider, this.syncApiServiceProvider, this.networkConfigProvider);
		SyncRequestFactory syncRequestFactory = new SyncRequestFactory(syncRequestProviders);
		this.requestFactoryProvider = new InstanceProvider(syncRequestFactory);
		// Wrapped in this component's own MemoizedProvider unless it already is one; the shared
		// INSTANCE itself is left unchanged.
		Provider syncFactoryProvider = SyncHelperFactory.SingletonHolder.INSTANCE;
		if (!(syncFactoryProvider instanceof MemoizedProvider)) {
			syncFactoryProvider = new MemoizedProvider(syncFactoryProvider);
		}
		this.syncStoreFactoryProvider = syncFactoryProvider;
	}

	/** Sets the bindings that the diff sync jobs take. */
	public void inject(BaseSyncJob<?> job) {
		// The SyncApi comes from syncApiServiceProvider and the SyncLog from configProvider; each
		// provider is read at every injection.
		job.setMoshi(moshi);
		job.setProxy(database);
		job.setClientConfigLoader(networkConfig);
		job.setSyncApi(syncApiServiceProvider.get());
		job.setSyncHelperFactory(requestFactoryProvider.get());
		job.setTestVariant(quickLinkData);
		job.setSyncLog(configProvider.get());
	}

	public void inject(FilterWordsSync job) {
		inject((BaseSyncJob<?>) job);
		// Runs after the base bindings, and gives the job the QuickLinkConfigApi.
		job.setFilterWordsApi(syncApiProvider.get());
	}

	/** Sets the bindings that the full sync jobs take. */
	public void inject(FullSyncJob job) {
		// Unlike the base overload, this one sets no Moshi, database or client config loader; the
		// ClientConfigSync overload adds the loader itself.
		job.setSyncDiffApi(syncApiServiceProvider.get());
		job.setTestVariant(quickLinkData);
		job.setSyncHelperFactory(requestFactoryProvider.get());
		job.setSyncLog(configProvider.get());
	}

	public void inject(ClientConfigSync job) {
		inject((FullSyncJob) job);
		// The QuickLinkConfigApi goes in through setSyncDataApi, after the FullSyncJob bindings
		// are set.
		job.setSyncDataApi(syncApiProvider.get());
		job.setClientConfigLoader(networkConfig);
	}

	public SyncStatusRepository getSyncRunner() {
		// Reads the memoized result of ServiceFactory, which was built with the preferences
		// provider, the database provider and the int 10.
		return this.syncRunnerProvider.get();
	}

}
