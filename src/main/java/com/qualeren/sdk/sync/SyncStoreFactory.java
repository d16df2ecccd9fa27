/*
 * Provider that creates a new SyncLog on each get(); SyncComponent wraps its shared INSTANCE as
 * its SyncLog provider.
 */
package com.qualeren.sdk.sync;

import javax.inject.Provider;

public final class SyncStoreFactory implements Provider<SyncLog> {
	public static final class SingletonHolder {
		public static final SyncStoreFactory INSTANCE = new SyncStoreFactory();
	}

	@Override
	public SyncLog get() {
		return new SyncLog();
	}
}
