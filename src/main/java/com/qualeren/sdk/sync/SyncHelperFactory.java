/*
 * Provider that creates a new SyncFactory on each get(); SyncComponent wraps its shared INSTANCE
 * in a MemoizedProvider.
 */
package com.qualeren.sdk.sync;

import javax.inject.Provider;

public final class SyncHelperFactory implements Provider<SyncFactory> {
	public static final class SingletonHolder {
		public static final SyncHelperFactory INSTANCE = new SyncHelperFactory();
	}

	@Override
	public SyncFactory get() {
		return new SyncFactory();
	}
}
