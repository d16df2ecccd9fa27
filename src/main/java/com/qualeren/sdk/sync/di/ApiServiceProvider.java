/*
 * Builds one of two Retrofit services over the same HTTP setup. The kind given to the constructor
 * chooses the service: 0 yields QuickLinkConfigApi against configBaseUrl, and any other value
 * yields SyncApi against syncBaseUrl. Each get() reads the base URLs, Moshi and the user agent
 * from their providers, then builds a new OkHttpClient and a new Retrofit with an Rx call adapter
 * and a Moshi converter. Nothing is cached here; SyncComponent wraps each instance in
 * MemoizedProvider.
 */
package com.qualeren.sdk.sync.di;

import apimodule.ApiModule;

import calladapter.RxCallAdapterFactory;

import com.qualeren.sdk.internal.framework.api.ApiBaseUrls;
import com.qualeren.sdk.internal.framework.api.HeaderInterceptor;
import com.qualeren.sdk.sync.api.QuickLinkConfigApi;
import com.qualeren.sdk.sync.api.SyncApi;
import com.squareup.moshi.Moshi;

import converter.MoshiConverterFactory;

import javax.inject.Provider;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import httpclient.OkHttpClient;

import restclient.Retrofit;

import kotlin.jvm.internal.Intrinsics;

public final class ApiServiceProvider implements Provider {
	public final ApiModule module;
	public final Provider<ApiBaseUrls> baseUrlsProvider;
	public final Provider<Moshi> moshiProvider;
	public final Provider<String> userAgentProvider;
	/**
	 * Read only in get(): 0 selects QuickLinkConfigApi, and every other value selects SyncApi,
	 * including the 1 that SyncComponent passes.
	 */
	public final int kind;

	public ApiServiceProvider(
			ApiModule module,
			Provider baseUrlsProvider,
			Provider moshiProvider,
			Provider userAgentProvider,
			int i
	) {
		this.kind = i;
		if (i != 1) {
			this.module = module;
			this.baseUrlsProvider = baseUrlsProvider;
			this.moshiProvider = moshiProvider;
			this.userAgentProvider = userAgentProvider;
		} else {
			this.module = module;
			this.baseUrlsProvider = baseUrlsProvider;
			this.moshiProvider = moshiProvider;
			this.userAgentProvider = userAgentProvider;
		}
	}

	@Override
	public Object get() {
		switch (this.kind) {
			case 0: {
				ApiModule module = this.module;
				// All three providers are read before the null checks below, so a null value fails
				// with an exception naming the parameter before any client is built.
				ApiBaseUrls baseUrls = this.baseUrlsProvider.get();
				Moshi moshi = this.moshiProvider.get();
				String userAgent = this.userAgentProvider.get();
				Objects.requireNonNull(module);
				Intrinsics.checkNotNullParameter(baseUrls, "baseUrls");
				Intrinsics.checkNotNullParameter(moshi, "moshi");
				Intrinsics.checkNotNullParameter(userAgent, "userAgent");
				// Only the config URL is used in this branch; if it is null, the check below
				// throws before Retrofit sees it.
				String serverBaseUrl = baseUrls.configBaseUrl;
				Intrinsics.checkNotNullParameter(serverBaseUrl, "serverBaseUrl");
				Retrofit.RetrofitBuilder retrofitBuilder = new Retrofit.RetrofitBuilder();
				retrofitBuilder.baseUrl(serverBaseUrl);
				OkHttpClient.OkHttpClientBuilder okHttpClientBuilder = new OkHttpClient.OkHttpClientBuilder();
				TimeUnit timeUnit = TimeUnit.SECONDS;
				// With TimeUnit.SECONDS, both limits are 30 seconds, so a connect or read that
				// stalls fails after 30 seconds.
				okHttpClientBuilder.connectTimeout(30L, timeUnit);
				okHttpClientBuilder.readTimeout(30L, timeUnit);
				// The user agent given to HeaderInterceptor comes from the provider read above;
				// the second argument is null in both branches.
				okHttpClientBuilder.addInterceptor(new HeaderInterceptor(userAgent, null));
				OkHttpClient client = new OkHttpClient(okHttpClientBuilder);
				retrofitBuilder.client = client;
				RxCallAdapterFactory factory = RxCallAdapterFactory.create();
				// Call adapter and converter are added to the builder's lists before build(), so
				// they apply to every method of the created interface.
				retrofitBuilder.callAdapterFactories.add(factory);
				MoshiConverterFactory jsonFactory = new MoshiConverterFactory(moshi, false, false, false);
				retrofitBuilder.converterFactories.add(jsonFactory);
				Retrofit retrofit = retrofitBuilder.build();
				QuickLinkConfigApi api = retrofit.create(QuickLinkConfigApi.class);
				// Turns a null from create into a NullPointerException with this message, so a
				// null service is never returned.
				Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
				return api;
			}
			// Same construction as case 0, except that it uses syncBaseUrl and creates SyncApi. A
			// change to the client setup has to be made in both branches.
			default: {
				ApiModule module = this.module;
				ApiBaseUrls baseUrls = this.baseUrlsProvider.get();
				Moshi moshi = this.moshiProvider.get();
				String userAgent = this.userAgentProvider.get();
				Objects.requireNonNull(module);
				Intrinsics.checkNotNullParameter(baseUrls, "baseUrls");
				Intrinsics.checkNotNullParameter(moshi, "moshi");
				Intrinsics.checkNotNullParameter(userAgent, "userAgent");
				String serverBaseUrl = baseUrls.syncBaseUrl;
				Intrinsics.checkNotNullParameter(serverBaseUrl, "serverBaseUrl");
				Retrofit.RetrofitBuilder retrofitBuilder = new Retrofit.RetrofitBuilder();
				retrofitBuilder.baseUrl(serverBaseUrl);
				OkHttpClient.OkHttpClientBuilder okHttpClientBuilder = new OkHttpClient.OkHttpClientBuilder();
				TimeUnit timeUnit = TimeUnit.SECONDS;
				okHttpClientBuilder.connectTimeout(30L, timeUnit);
				okHttpClientBuilder.readTimeout(30L, timeUnit);
				okHttpClientBuilder.addInterceptor(new HeaderInterceptor(userAgent, null));
				OkHttpClient client = new OkHttpClient(okHttpClientBuilder);
				retrofitBuilder.client = client;
				RxCallAdapterFactory factory = RxCallAdapterFactory.create();
				retrofitBuilder.callAdapterFactories.add(factory);
				MoshiConverterFactory jsonFactory = new MoshiConverterFactory(moshi, false, false, false);
				retrofitBuilder.converterFactories.add(jsonFactory);
				Retrofit retrofit = retrofitBuilder.build();
				SyncApi api = retrofit.create(SyncApi.class);
				Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
				return api;
			}
		}
	}
}
