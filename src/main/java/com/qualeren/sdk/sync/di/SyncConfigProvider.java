/*
 * Serves one of two values, depending on the constructor used. From an ApiModule (kind 0), it
 * returns a new InitialSyncFlag(true) on each call. From a NetworkModule (kind 1), it returns the
 * module's moshi value.
 */
package com.qualeren.sdk.sync.di;

import apimodule.ApiModule;

import com.qualeren.sdk.sync.InitialSyncFlag;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import java.util.Objects;

import app.ml.modules.NetworkModule;

import kotlin.jvm.internal.Intrinsics;

public final class SyncConfigProvider implements Provider {
	public final int kind;
	public final Object module;

	public SyncConfigProvider(ApiModule module) {
		this.kind = 0;
		this.module = module;
	}

	public SyncConfigProvider(NetworkModule source) {
		this.kind = 1;
		this.module = source;
	}

	@Override
	public Object get() {
		switch (this.kind) {
			case 0: {
				// The module is only null-checked; nothing from it is used.
				Objects.requireNonNull((ApiModule) this.module);
				return new InitialSyncFlag(true);
			}
			default: {
				Moshi moshi = (Moshi) ((NetworkModule) this.module).moshi.getValue();
				// A null moshi value throws here instead of being returned.
				Intrinsics.checkNotNullExpressionValue(moshi, "moshi");
				return moshi;
			}
		}
	}
}
