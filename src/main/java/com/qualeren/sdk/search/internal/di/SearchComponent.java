/*
 * Builds the search feature's providers from a Context and an ExperimentConfig when constructed,
 * reading none of them. The Context becomes an instance provider that is passed to
 * ServiceProvider, ServiceProviderFactory, ContextFactory and ContextProvider. Each resulting
 * provider is wrapped in MemoizedProvider and kept in a public field for later get() calls. Order
 * matters: the SearchDependencies and SearchLayoutSizes providers must exist before
 * ServiceProviderFactory is built, because it takes both.
 */
package com.qualeren.sdk.search.internal.di;

import android.content.Context;

import com.qualeren.sdk.events.di.ServiceProviderFactory;
import com.qualeren.sdk.internal.di.module.ServiceProvider;
import com.qualeren.sdk.search.internal.SearchDependencies;
import com.qualeren.sdk.search.internal.SearchLayoutSizes;
import com.qualeren.sdk.search.internal.SearchProviderFactory;
import com.qualeren.sdk.search.internal.SearchWidgetViewModel;
import com.qualeren.sdk.search.internal.SuggestionAnimationState;
import com.qualeren.sdk.search.internal.viewholder.ThumbnailLoader;

import contextfactory.ContextFactory;

import g.ExperimentConfig;

import javax.inject.Provider;

import providers.InstanceProvider;
import providers.MemoizedProvider;

import app.activation.ContextProvider;

public final class SearchComponent {
	public Provider<ThumbnailLoader> thumbnailLoaderProvider;
	public Provider<SearchLayoutSizes> searchRepositoryProvider;
	public Provider<SearchDependencies> viewModelProvider;
	public Provider<SuggestionAnimationState> searchAdapterProvider;
	public Provider<SearchWidgetViewModel> searchResultsProvider;
	public Provider<Context> contextProvider;

	public SearchComponent(ExperimentConfig module, Context context) {
		InstanceProvider contextInstance = new InstanceProvider(context);
		this.contextProvider = contextInstance;
		Provider serviceProvider = new ServiceProvider(module, contextInstance);
		Object uninitialized = MemoizedProvider.UNINITIALIZED;
		// Holds the SearchLayoutSizes provider. Every wrap in this class uses the same instanceof
		// check, so a provider that already is a MemoizedProvider is never wrapped a second time.
		this.searchRepositoryProvider = serviceProvider instanceof MemoizedProvider ? serviceProvider : new MemoizedProvider(serviceProvider);
		// The INSTANCE is shared across components and holds no state, so wrapping it here gives
		// this component its own wrapper and leaves the singleton untouched.
		Provider provider = SearchProviderFactory.SingletonHolder.INSTANCE;
		if (!(provider instanceof MemoizedProvider)) {
			provider = new MemoizedProvider(provider);
		}
		this.viewModelProvider = provider;
		// Takes the config module, the context provider and the two memoized providers assigned
		// just above, so those assignments must stay before this line. The result is the
		// SearchWidgetViewModel provider.
		Provider viewModelFactory = new ServiceProviderFactory(module, this.contextProvider, provider, this.searchRepositoryProvider);
		this.searchResultsProvider = viewModelFactory instanceof MemoizedProvider ? viewModelFactory : new MemoizedProvider(viewModelFactory);
		Provider<Context> provider2 = this.contextProvider;
		Provider adapterFactory = new ContextFactory(provider2, 15);
		this.searchAdapterProvider = adapterFactory instanceof MemoizedProvider ? adapterFactory : new MemoizedProvider(adapterFactory);
		Provider<Context> provider3 = this.contextProvider;
		Provider viewHolderFactory = new ContextProvider((javax.inject.Provider) provider3, 17);
		this.thumbnailLoaderProvider = viewHolderFactory instanceof MemoizedProvider ? viewHolderFactory : new MemoizedProvider(viewHolderFactory);
	}
}
