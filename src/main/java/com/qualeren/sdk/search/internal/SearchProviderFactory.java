/*
 * Provider that returns a new SearchDependencies on every get(); SearchComponent wraps its shared
 * INSTANCE in a MemoizedProvider.
 */
package com.qualeren.sdk.search.internal;

import javax.inject.Provider;

public final class SearchProviderFactory implements Provider<SearchDependencies> {

	public static final class SingletonHolder {
		public static final SearchProviderFactory INSTANCE = new SearchProviderFactory();
	}

	@Override
	public SearchDependencies get() {
		return new SearchDependencies();
	}
}
