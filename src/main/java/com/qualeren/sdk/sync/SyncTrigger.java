/*
 * Adapts one held object to two RxJava callbacks. Built with a MochaShopSdk, it acts as a Function
 * that maps a category string through searchByCategory. Built with a SyncRepository, it acts as a
 * Consumer that starts a sync. Calling the method that doesn't match the constructor throws
 * ClassCastException.
 */
package com.qualeren.sdk.sync;

import com.qualeren.sdk.shop.MochaShopSdk;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SyncTrigger implements Function, Consumer {
	public final Object hexLayout;

	public SyncTrigger(MochaShopSdk mochaSdk) {
		this.hexLayout = mochaSdk;
	}

	public SyncTrigger(SyncRepository repository) {
		this.hexLayout = repository;
	}

	@Override
	public Object apply(Object obj) {
		return MochaShopSdk.searchByCategory((MochaShopSdk) this.hexLayout, (String) obj);
	}

	@Override
	public void accept(Object obj) {
		SyncRepository repository = (SyncRepository) this.hexLayout;
		String it = (String) obj;
		Intrinsics.checkNotNullParameter(repository, "this$0");
		// The received string is not forwarded; sync is always called with null.
		repository.syncWorkerLauncher.sync(null);
	}

}
